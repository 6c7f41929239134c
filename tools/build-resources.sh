#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, generate-sources) after maven-dependency-plugin copied the AARs:
# unpacks each AAR's classes onto the class path (test-only AARs onto the test class path), then
# compiles the AARs' and the app's resources with Debian's aapt2 into R and target/aapt/resources.ap_.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FLAT=$T/aapt/flat
mkdir -p "$FLAT" "$T/classes" "$T/test-classes" "$T/aars/unpacked"
rm -rf "$T/generated-sources/r" && mkdir -p "$T/generated-sources/r"

unpack() { # unpack AAR CLASSES_DIR: prints the unpacked folder
  local aar=$1 dest=$2 dir
  dir=$T/aars/unpacked/$(basename "$aar" .aar)
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir" && mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
  fi
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] || continue
    unzip -q -o "$jar" -x 'META-INF/*' -d "$dest" > "$T/aars/unzip.log" 2>&1 || [ $? -eq 11 ] \
      || { cat "$T/aars/unzip.log" >&2; exit 1; }
  done
  echo "$dir"
}

for aar in "$T"/aars/test/*.aar; do [ -f "$aar" ] && unpack "$aar" "$T/test-classes" > /dev/null; done

links=() packages=()
for aar in "$T"/aars/main/*.aar; do
  dir=$(unpack "$aar" "$T/classes")
  name=$(basename "$dir")
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    [ "$FLAT/$name.zip" -nt "$dir" ] || aapt2 compile --dir "$dir/res" -o "$FLAT/$name.zip"
    links+=(-R "$FLAT/$name.zip")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done

aapt2 compile --dir src/main/res -o "$FLAT/app.zip"
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
extra=$(IFS=:; echo "${packages[*]}")
aapt2 link -I "$T/aapt/android-all-12.jar" --manifest src/main/AndroidManifest.xml \
  "${links[@]}" -R "$FLAT/app.zip" --auto-add-overlay --extra-packages "$extra" \
  --stable-ids tools/stable-ids.txt "${assets[@]}" \
  --java "$T/generated-sources/r" -o "$T/aapt/resources.ap_"
