// Stand-in for RetrofitUrlManager: the library is not served. An OkHttp interceptor that sends a
// request whose "Domain-Name" header names a registered URL to that URL's scheme, host and port.
package me.jessyan.retrofiturlmanager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class RetrofitUrlManager {

    private static final String DOMAIN_NAME = "Domain-Name";
    private static final RetrofitUrlManager INSTANCE = new RetrofitUrlManager();

    private final Map<String, HttpUrl> domains = new ConcurrentHashMap<>();
    private final Interceptor interceptor = chain -> chain.proceed(redirect(chain.request()));

    private RetrofitUrlManager() {
    }

    public static RetrofitUrlManager getInstance() {
        return INSTANCE;
    }

    /**
     * Adds the interceptor and hands the same builder back.
     */
    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addInterceptor(interceptor);
    }

    /**
     * Registers (or replaces) the URL for a domain name. Only its scheme, host and port are used.
     *
     * @throws IllegalArgumentException if domainUrl is not an http or https URL
     */
    public void putDomain(String domainName, String domainUrl) {
        if (domainName == null || domainUrl == null) {
            throw new NullPointerException("domainName and domainUrl must not be null");
        }
        domains.put(domainName, HttpUrl.get(domainUrl));
    }

    /**
     * The header is always removed. With no URL registered for its name, the request keeps its URL.
     */
    private Request redirect(Request request) {
        String domainName = request.header(DOMAIN_NAME);
        // Without the header the request keeps its URL; the library can send such a request to a
        // global domain set with setGlobalDomain, which this stub cannot hold.
        if (domainName == null) {
            return request;
        }
        Request.Builder builder = request.newBuilder().removeHeader(DOMAIN_NAME);
        HttpUrl domain = domains.get(domainName);
        if (domain != null) {
            builder.url(request.url().newBuilder()
                    .scheme(domain.scheme())
                    .host(domain.host())
                    .port(domain.port())
                    .build());
        }
        return builder.build();
    }
}
