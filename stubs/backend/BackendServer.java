/*
 * Stand-in for the company back end the app talks to over REST, which can't be reached here:
 * the company configurator (services.CompanyConfiguratorService, at the app's base URL) and each
 * company's API (services.CompanyService, at the company's apiBaseEndpointV2). One JDK HTTP server
 * on 127.0.0.1 serves both and computes every answer from the request and the data file beside
 * it (backend-data.json). The configurator lives at baseUrl(), company {id} at
 * baseUrl() + "companies/{id}/". Times of day are UTC; dates are epoch milliseconds.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Instant;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendServer {

    /** dayOfWeekID 1 to 7, numbered as java.util.Calendar numbers the days. */
    private static final List<String> DAYS = Arrays.asList(
            "Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday");
    private static final Pattern COMPANY_PATH = Pattern.compile("/companies/(\\d+)(/.*)");

    private final JsonObject data;
    private final HttpServer server;
    /** While on, every request is answered 418, as the real service does in maintenance. */
    private final boolean maintenance;
    private final Map<Long, Call> calls = new HashMap<>();
    private final Map<Long, JsonObject> photos = new HashMap<>();
    private long nextCallId = 1001;
    private long nextPhotoId = 1;

    /** A call the server queued; open until the app reports an event for it or it times out. */
    private static class Call {
        long callId;
        long companyId;
        String phoneNumber;
        String sessionId;
        long createdAt;
        final List<JsonObject> events = new ArrayList<>();
    }

    public BackendServer(Path dataFile, int port) throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8)).getAsJsonObject();
        maintenance = data.get("maintenance").getAsBoolean();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path dataFile = Paths.get(args.length > 1 ? args[1] : "stubs/backend/backend-data.json");
        BackendServer backendServer = new BackendServer(dataFile, port);
        backendServer.start();
        System.out.println("Back-end stand-in running; run the app with -Davc.apiBaseUrl=" + backendServer.baseUrl());
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** The configurator's base URL, for the system property avc.apiBaseUrl. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private void handle(HttpExchange exchange) throws IOException {
        String route = exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath();
        try {
            if (maintenance) {
                send(exchange, 418, null);
                return;
            }
            Matcher companyPath = COMPANY_PATH.matcher(exchange.getRequestURI().getPath());
            if (companyPath.matches()) {
                JsonObject company = company(Long.parseLong(companyPath.group(1)));
                if (company == null) {
                    send(exchange, 404, null);
                } else {
                    companyApi(exchange, company, exchange.getRequestMethod() + " " + companyPath.group(2));
                }
            } else {
                configuratorApi(exchange, route);
            }
        } catch (JsonParseException | IllegalStateException | UnsupportedOperationException | NumberFormatException
                | NullPointerException e) {
            send(exchange, 400, null);
        } finally {
            exchange.close();
        }
    }

    private void configuratorApi(HttpExchange exchange, String route) throws IOException {
        Matcher m;
        if (route.equals("GET /api/v1/serviceTypes")) {
            JsonObject response = new JsonObject();
            response.add("serviceTypeList", data.get("serviceTypes"));
            send(exchange, 200, response);
        } else if ((m = match("GET /api/v1/companies/(\\d+)/([^/]+)", route)) != null) {
            JsonArray companyList = new JsonArray();
            for (JsonElement element : data.getAsJsonArray("companies")) {
                JsonObject company = element.getAsJsonObject();
                if (contains(company.getAsJsonArray("serviceTypes"), m.group(1))
                        && contains(company.getAsJsonArray("states"), m.group(2))) {
                    companyList.add(companyConfiguration(company));
                }
            }
            JsonObject response = new JsonObject();
            response.add("companyList", companyList);
            send(exchange, 200, response);
        } else if ((m = match("GET /api/v1/upgradeDecisions/Android/([^/]+)", route)) != null) {
            String version = m.group(1);
            JsonObject response = new JsonObject();
            if (compareVersions(version, data.get("minimumVersion").getAsString()) < 0) {
                response.addProperty("decision", "UpgradeRequired");
            } else if (compareVersions(version, data.get("latestVersion").getAsString()) < 0) {
                response.addProperty("decision", "UpgradeSuggested");
            } else {
                response.addProperty("decision", "NoUpgradeNeeded");
            }
            send(exchange, 200, response);
        } else {
            send(exchange, 404, null);
        }
    }

    private void companyApi(HttpExchange exchange, JsonObject company, String route) throws IOException {
        long companyId = company.get("id").getAsLong();
        Matcher m;
        if (route.equals("POST /api/v3/calls")) {
            String phoneNumber = digits(readBody(exchange), "phoneNumber");
            JsonObject info = new JsonObject();
            Call openCall = openCall(companyId, phoneNumber);
            if (!isOpenNow(company)) {
                info.addProperty("callRequestOutcome", "Outside Operating Hours");
                info.add("operatingHours", operatingHours(company));
            } else if (!company.get("representativeOnDuty").getAsBoolean()) {
                info.addProperty("callRequestOutcome", "Adjuster Not Available");
            } else if (openCall != null) {
                info.addProperty("callRequestOutcome", "Duplicate Call");
                info.addProperty("callId", openCall.callId);
                info.addProperty("sessionId", openCall.sessionId);
            } else {
                info = publishCall(company, phoneNumber);
            }
            send(exchange, 200, info);
        } else if (route.equals("POST /api/v1/directCalls/call")) {
            String phoneNumber = digits(readBody(exchange), "phoneNumber");
            JsonObject directCall = directCall(company, queryParameter(exchange, "passcode"));
            if (directCall == null) {
                // Unknown code: a validation failure of the request.
                send(exchange, 400, null);
            } else if (Instant.parse(directCall.get("expires").getAsString()).isBefore(Instant.now())) {
                // Expired code: success with no body, which the app reports as an expired link.
                send(exchange, 204, null);
            } else {
                send(exchange, 200, publishCall(company, phoneNumber));
            }
        } else if (route.equals("POST /api/v1/directCalls")) {
            Call call = call(companyId, readBody(exchange).get("callId").getAsLong());
            send(exchange, call == null ? 404 : 204, null);
        } else if ((m = match("GET /api/v1/callTypes/(\\d+)", route)) != null) {
            JsonArray callTypes = new JsonArray();
            if (contains(company.getAsJsonArray("serviceTypes"), m.group(1)) && data.getAsJsonObject("callTypes").has(m.group(1))) {
                callTypes = data.getAsJsonObject("callTypes").getAsJsonArray(m.group(1));
            }
            JsonObject response = new JsonObject();
            response.add("callTypes", callTypes);
            send(exchange, 200, response);
        } else if ((m = match("POST /api/v1/calls/(\\d+)/events", route)) != null) {
            JsonObject event = readBody(exchange);
            Call call = call(companyId, Long.parseLong(m.group(1)));
            if (call == null) {
                send(exchange, 404, null);
            } else {
                // Every event the app sends ends the customer's side of the call.
                call.events.add(event);
                send(exchange, 204, null);
            }
        } else if ((m = match("GET /api/v1/callerProfile/([^/]+)", route)) != null) {
            JsonObject callerProfile = callerProfile(company, m.group(1));
            send(exchange, callerProfile == null ? 404 : 200, callerProfile);
        } else if (route.equals("POST /api/v1/savePhoto")) {
            JsonObject photo = readBody(exchange);
            long photoId = nextPhotoId++;
            photo.addProperty("id", photoId);
            photos.put(photoId, photo);
            send(exchange, 200, photo);
        } else if (route.equals("POST /api/v1/validate/claim")) {
            String claimNumber = readBody(exchange).get("claimNumber").getAsString();
            JsonObject response = new JsonObject();
            response.addProperty("claimNumber", claimNumber);
            response.addProperty("isValid", company.has("claimNumbers") && contains(company.getAsJsonArray("claimNumbers"), claimNumber.trim()));
            send(exchange, 200, response);
        } else {
            send(exchange, 404, null);
        }
    }

    private JsonObject publishCall(JsonObject company, String phoneNumber) {
        Call call = new Call();
        call.callId = nextCallId++;
        call.companyId = company.get("id").getAsLong();
        call.phoneNumber = phoneNumber;
        call.sessionId = "session-" + UUID.randomUUID();
        call.createdAt = System.currentTimeMillis();
        calls.put(call.callId, call);

        JsonObject info = new JsonObject();
        info.addProperty("callRequestOutcome", "Call Published");
        info.addProperty("callId", call.callId);
        info.addProperty("sessionId", call.sessionId);
        info.addProperty("sessionToken", "token-" + UUID.randomUUID());
        info.addProperty("apiKey", company.get("voipApiKey").getAsString());
        info.add("longWaitTimeInSeconds", data.get("longWaitTimeInSeconds"));
        info.add("callTimeOutInSeconds", data.get("callTimeOutInSeconds"));
        info.add("callSessionTimeoutInSeconds", data.get("callSessionTimeoutInSeconds"));
        return info;
    }

    private Call openCall(long companyId, String phoneNumber) {
        long sessionTimeoutMillis = data.get("callSessionTimeoutInSeconds").getAsLong() * 1000;
        for (Call call : calls.values()) {
            if (call.companyId == companyId && call.phoneNumber.equals(phoneNumber) && call.events.isEmpty()
                    && System.currentTimeMillis() < call.createdAt + sessionTimeoutMillis) {
                return call;
            }
        }
        return null;
    }

    private Call call(long companyId, long callId) {
        Call call = calls.get(callId);
        return call != null && call.companyId == companyId ? call : null;
    }

    private boolean isOpenNow(JsonObject company) {
        ZonedDateTime now = ZonedDateTime.now(ZoneOffset.UTC);
        int today = now.getDayOfWeek().getValue() % 7 + 1;
        LocalTime minute = now.toLocalTime().withSecond(0).withNano(0);
        for (JsonElement element : company.getAsJsonArray("operatingHours")) {
            JsonObject hours = element.getAsJsonObject();
            if (DAYS.indexOf(hours.get("day").getAsString()) + 1 == today
                    && !minute.isBefore(LocalTime.parse(hours.get("open").getAsString()))
                    && !minute.isAfter(LocalTime.parse(hours.get("close").getAsString()))) {
                return true;
            }
        }
        return false;
    }

    /** The company's hours as OperatingHour models: times of day as epoch ms on 1 January 1970 UTC. */
    private static JsonArray operatingHours(JsonObject company) {
        JsonArray operatingHours = new JsonArray();
        for (JsonElement element : company.getAsJsonArray("operatingHours")) {
            JsonObject hours = element.getAsJsonObject();
            int dayOfWeekId = DAYS.indexOf(hours.get("day").getAsString()) + 1;
            JsonObject operatingHour = new JsonObject();
            operatingHour.addProperty("id", company.get("id").getAsLong() * 10 + dayOfWeekId);
            operatingHour.addProperty("dayOfWeekID", dayOfWeekId);
            operatingHour.addProperty("dayOfWeekDescription", hours.get("day").getAsString());
            operatingHour.addProperty("startTime", LocalTime.parse(hours.get("open").getAsString()).toSecondOfDay() * 1000L);
            operatingHour.addProperty("endTime", LocalTime.parse(hours.get("close").getAsString()).toSecondOfDay() * 1000L);
            operatingHours.add(operatingHour);
        }
        return operatingHours;
    }

    private JsonObject companyConfiguration(JsonObject company) {
        JsonObject configuration = new JsonObject();
        configuration.add("id", company.get("id"));
        configuration.add("companyName", company.get("companyName"));
        configuration.addProperty("apiBaseEndpointV2", baseUrl() + "companies/" + company.get("id").getAsLong() + "/");
        configuration.add("iconFileName", company.get("iconFileName"));
        configuration.add("iconByteArray", company.get("icon"));
        configuration.add("voipApiKey", company.get("voipApiKey"));
        configuration.add("voipSecret", company.get("voipSecret"));
        configuration.add("termsAndConditionsVersion", company.get("termsAndConditionsVersion"));
        configuration.add("alternateGHRNLabelName", company.get("alternateGHRNLabelName"));
        configuration.add("displayOrder", company.get("displayOrder"));
        return configuration;
    }

    private JsonObject callerProfile(JsonObject company, String callerId) {
        if (!company.has("callerProfiles")) {
            return null;
        }
        for (JsonElement element : company.getAsJsonArray("callerProfiles")) {
            JsonObject profile = element.getAsJsonObject();
            if (profile.get("callerId").getAsString().equals(callerId)) {
                JsonObject callerProfile = profile.deepCopy();
                callerProfile.remove("callTypeId");
                callerProfile.add("callType", callType(profile.get("callTypeId").getAsLong()));
                callerProfile.addProperty("createdTime", Instant.parse(profile.get("createdTime").getAsString()).toEpochMilli());
                JsonObject callerCompany = new JsonObject();
                callerCompany.add("id", company.get("id"));
                callerCompany.add("companyName", company.get("companyName"));
                callerProfile.add("company", callerCompany);
                return callerProfile;
            }
        }
        return null;
    }

    private JsonObject callType(long callTypeId) {
        for (Map.Entry<String, JsonElement> serviceType : data.getAsJsonObject("callTypes").entrySet()) {
            for (JsonElement callType : serviceType.getValue().getAsJsonArray()) {
                if (callType.getAsJsonObject().get("id").getAsLong() == callTypeId) {
                    return callType.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static JsonObject directCall(JsonObject company, String passcode) {
        if (!company.has("directCalls")) {
            return null;
        }
        for (JsonElement element : company.getAsJsonArray("directCalls")) {
            if (element.getAsJsonObject().get("passcode").getAsString().equals(passcode)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject company(long companyId) {
        for (JsonElement element : data.getAsJsonArray("companies")) {
            if (element.getAsJsonObject().get("id").getAsLong() == companyId) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** Dotted versions compared number by number; a missing part counts as 0, a suffix such as "-debug" is ignored. */
    static int compareVersions(String first, String second) {
        String[] firstParts = first.split("\\.");
        String[] secondParts = second.split("\\.");
        for (int i = 0; i < Math.max(firstParts.length, secondParts.length); i++) {
            int result = Integer.compare(versionPart(firstParts, i), versionPart(secondParts, i));
            if (result != 0) {
                return result;
            }
        }
        return 0;
    }

    private static int versionPart(String[] parts, int index) {
        String number = index < parts.length ? parts[index].replaceFirst("\\D.*", "") : "";
        return number.isEmpty() ? 0 : Integer.parseInt(number);
    }

    private static boolean contains(JsonArray values, String value) {
        for (JsonElement element : values) {
            if (element.getAsString().equalsIgnoreCase(value)) {
                return true;
            }
        }
        return false;
    }

    /** The request's phone number with only its digits, so "(312) 555-0142" and "3125550142" match. */
    private static String digits(JsonObject request, String name) {
        JsonElement value = request.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString().replaceAll("\\D", "");
    }

    private static Matcher match(String regex, String route) {
        Matcher matcher = Pattern.compile(regex).matcher(route);
        return matcher.matches() ? matcher : null;
    }

    private static String queryParameter(HttpExchange exchange, String name) {
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String parameter : query.split("&")) {
                String[] pair = parameter.split("=", 2);
                if (pair[0].equals(name) && pair.length == 2) {
                    return URLDecoder.decode(pair[1], StandardCharsets.UTF_8);
                }
            }
        }
        return null;
    }

    private static JsonObject readBody(HttpExchange exchange) throws IOException {
        return JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static void send(HttpExchange exchange, int status, JsonElement body) throws IOException {
        System.out.println("backend: " + exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + status);
        if (body == null) {
            exchange.sendResponseHeaders(status, -1);
            return;
        }
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
