/*
 * Holds a rule made of an api, a method and a Parameters object, and turns those parameters into
 * an ordered map of strings under keys such as max_pr_level and services. Parameter values may
 * contain $(...) placeholders. One getConfigured overload fills three of them from caller values.
 * The other drops any value that still holds a placeholder. equals and hashCode both use the three
 * fields.
 */
package tv.lanvino.com.androidrightvsdk.models.dcs;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

import org.a.a.a.a.a_2;
import org.a.a.a.a.b_2;
import org.a.a.a.a.c;

import tv.lanvino.com.androidrightvsdk.data.media.MediaItem;

public class Recorule implements Serializable {

	private static final long serialVersionUID = 1L;
	
	/**
	 * These are the exact tokens replaced in getConfigured. A value counts as templated when it
	 * merely contains "$(", so any other token is left as written.
	 */
	private static final String EXTERNAL_ID = "$(externalId)";
	private static final String PR_LEVEL = "$(prLevel)";
	private static final String SERVICE_NAME = "$(serviceName)";
	
	private String api;
	private String method;
	private Parameters parameters;
	
	public String getApi() {
		return api;
	}

	public void setApi(String api) {
		this.api = api;
	}

	public String getMethod() {
		return method;
	}

	public void setMethod(String method) {
		this.method = method;
	}

	public Parameters getParameters() {
		return parameters;
	}

	public void setParameters(Parameters parameters) {
		this.parameters = parameters;
	}

	/**
	 * Builds the map in a fixed key order through LinkedHashMap and returns it empty when
	 * parameters is null. String values count only if TextUtils.isEmpty is false, which rules out
	 * null and "". A templated value is kept only when its filler is present: max_pr_level needs a
	 * non-null level, services a non-empty serviceName, and params a non-empty externalId.
	 * Otherwise the key is left out.
	 */
	public Map<String, String> getConfigured(MediaItem.PR level, String serviceName, String externalId) {
		Map<String, String> result = new LinkedHashMap<>();

		if (getParameters() != null) {
			if (!TextUtils.isEmpty(getParameters().getType()))
				result.put("type", getParameters().getType());

			if (getParameters().getSubscription() != null)
				result.put("subscription", getParameters().getSubscription().toString());

			if (!TextUtils.isEmpty(getParameters().getMaxPrLevel())) {
				if (getParameters().getMaxPrLevel().contains("$(")) {
					// Example: with maxPrLevel "$(prLevel)" and level.getValue() giving 12, the
					// entry is max_pr_level=12. With level null there is no max_pr_level key.
					if (level != null)
						result.put("max_pr_level", getParameters().getMaxPrLevel().replace(PR_LEVEL, String.valueOf(level.getValue())));
				}
				else {
					result.put("max_pr_level", getParameters().getMaxPrLevel());
				}
			}
			
			if (getParameters().getFilterViewedContent() != null)
				result.put("filter_viewed_content", getParameters().getFilterViewedContent().toString());

			// Like type, max_results is copied as is with no placeholder check, so it stays even
			// if it contains "$(".
			if (!TextUtils.isEmpty(getParameters().getMaxResults()))
				result.put("max_results", getParameters().getMaxResults());
			
			if (!TextUtils.isEmpty(getParameters().getServices())) {
				if (getParameters().getServices().contains("$(")) {
					// Example: services "$(serviceName)" with serviceName "news" gives
					// services=news. With serviceName null or empty the key is omitted.
					if (!TextUtils.isEmpty(serviceName))
						result.put("services", getParameters().getServices().replace(SERVICE_NAME, serviceName));
				}
				else {
					result.put("services", getParameters().getServices());
				}
			}
			
			if (!TextUtils.isEmpty(getParameters().getParams())) {
				if (getParameters().getParams().contains("$(")) {
					if (!TextUtils.isEmpty(externalId))
					result.put("params", getParameters().getParams().replace(EXTERNAL_ID, externalId));						
				}
				else {
					result.put("params",getParameters().getParams());
				}
			}
			
			// blend and quality have no filler, so any value holding "$(" is dropped in both
			// overloads.
			if (!TextUtils.isEmpty(getParameters().getBlend()) && !getParameters().getBlend().contains("$("))
				result.put("blend", getParameters().getBlend());

			if (!TextUtils.isEmpty(getParameters().getQuality()) && !getParameters().getQuality().contains("$("))
				result.put("quality", getParameters().getQuality());
		}			
		
		return result;
	}

	/**
	 * Uses the same keys and order as the other overload, but a max_pr_level, services or params
	 * value containing "$(" is always left out because there is nothing to substitute.
	 */
	public Map<String, String> getConfigured() {
		Map<String, String> result = new LinkedHashMap<>();

		if (getParameters() != null) {
			if (!TextUtils.isEmpty(getParameters().getType()))
				result.put("type", getParameters().getType());

			if (getParameters().getSubscription() != null)
				result.put("subscription", getParameters().getSubscription().toString());

			if (!TextUtils.isEmpty(getParameters().getMaxPrLevel())) {
				if (!getParameters().getMaxPrLevel().contains("$("))
					result.put("max_pr_level", getParameters().getMaxPrLevel());
			}
			
			if (getParameters().getFilterViewedContent() != null)
				result.put("filter_viewed_content", getParameters().getFilterViewedContent().toString());

			if (!TextUtils.isEmpty(getParameters().getMaxResults()))
				result.put("max_results", getParameters().getMaxResults());
			
			if (!TextUtils.isEmpty(getParameters().getServices())) {
				if (!getParameters().getServices().contains("$("))
					result.put("services", getParameters().getServices());
			}
			
			if (!TextUtils.isEmpty(getParameters().getParams())) {
				if (!getParameters().getParams().contains("$("))
					result.put("params",getParameters().getParams());
			}

			if (!TextUtils.isEmpty(getParameters().getBlend()) && !getParameters().getBlend().contains("$("))
				result.put("blend", getParameters().getBlend());

			if (!TextUtils.isEmpty(getParameters().getQuality()) && !getParameters().getQuality().contains("$("))
				result.put("quality", getParameters().getQuality());
		}

		return result;
	}

	@Override
	public String toString() {
		return new c(this).a("api", api)
				.a("method", method)
				.a("parameters", parameters)
				.toString();
	}

	@Override
	public int hashCode() {
		return new b_2().a(api)
				.a(method)
				.a(parameters)
				.a;
	}

	@Override
	public boolean equals(Object obj) {
		// instanceof is false for null and for other types, so those return false. Otherwise api,
		// method and parameters are each passed to a_2 paired with the other object's field, and
		// hashCode feeds the same three fields to b_2.
		if (obj == this)
			return true;
		if (!(obj instanceof Recorule))
			return false;

		Recorule rhs = (Recorule) obj;

		return new a_2().a(api, rhs.api)
				.a(method, rhs.method)
				.a(parameters, rhs.parameters)
				.a;
	}
}
