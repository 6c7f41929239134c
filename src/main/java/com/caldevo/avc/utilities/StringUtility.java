/*
 * Static string helpers that strip phone numbers to digits, map service type names and ids both
 * ways by linear search, and check claim-number format.
 */
package com.caldevo.avc.utilities;

import com.caldevo.avc.models.CommonProfile;
import com.caldevo.avc.models.ServiceType;

import java.util.List;
import java.util.regex.Pattern;

public final class StringUtility {

	private StringUtility() {
		throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
	}

	public static String stripPhoneNumber(String phoneNumber) {
		// Removes every non-digit, e.g. "(555) 123-4567" becomes "5551234567".
		return phoneNumber.replaceAll("[^\\d]", "");
	}

	/**
	 * The first name match wins; NO_SERVICE_TYPE means no type had that name.
	 */
	public static long getServiceTypeIdFromString(List<ServiceType> serviceTypes, String serviceTypeString) {
		for (ServiceType serviceType : serviceTypes) {
			if (serviceType.getName().equals(serviceTypeString)) {
				return serviceType.getId();
			}
		}
		return CommonProfile.NO_SERVICE_TYPE;
	}

	/**
	 * Returns the first matching type's name, or an empty string when no id matches.
	 */
	public static String getServiceTypeString(List<ServiceType> serviceTypes, long serviceId) {
		for (ServiceType serviceType : serviceTypes) {
			if (serviceType.getId() == serviceId) {
				return serviceType.getName();
			}
		}
		return "";
	}

	public static boolean validateClaimNumber(String claimNumber) {
		// Accepts one to twelve digits only: "123" passes, while "" or "12a" fail.
		return Pattern.compile("^\\d{1,12}$", Pattern.CASE_INSENSITIVE).matcher(claimNumber).matches();
	}
}
