// Stands in for DataDroid's HTTP connection singleton: GET and form POST with Apache HttpClient, body returned as a String.
package com.foxykeep.datadroid.network;

import java.io.IOException;
import java.net.URI;
import java.util.List;

import org.apache.http.Consts;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.client.utils.URIUtils;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public final class NetworkConnection {

    private static final NetworkConnection INSTANCE = new NetworkConnection();

    public static NetworkConnection getInstance() {
        return INSTANCE;
    }

    public String get(String url) throws ClientProtocolException, ConnectionException {
        return execute(new HttpGet(url));
    }

    public String post(String url, List<NameValuePair> params) throws ClientProtocolException, ConnectionException {
        HttpPost post = new HttpPost(url);
        post.setEntity(new UrlEncodedFormEntity(params, Consts.UTF_8));
        return execute(post);
    }

    private static String execute(HttpUriRequest request) throws ClientProtocolException, ConnectionException {
        DefaultHttpClient client = new DefaultHttpClient();
        try {
            // Sent with a relative path, as the phone's client does, so empty segments (no push id yet) are kept.
            URI uri = request.getURI();
            ((HttpRequestBase) request).setURI(URI.create(uri.getRawPath() + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery())));
            HttpResponse response = client.execute(URIUtils.extractHost(uri), request);
            int status = response.getStatusLine().getStatusCode();
            String body = response.getEntity() == null ? "" : EntityUtils.toString(response.getEntity(), "UTF-8");
            if (status < 200 || status >= 300) throw new ConnectionException("HTTP " + status + " for " + uri);
            return body;
        } catch (ClientProtocolException e) {
            throw e;
        } catch (IOException e) {
            throw new ConnectionException(e);
        } finally {
            client.getConnectionManager().shutdown();
        }
    }
}
