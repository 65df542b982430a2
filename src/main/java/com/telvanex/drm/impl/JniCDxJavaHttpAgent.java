/*
 * Sends blocking HTTP GET and POST requests through HttpURLConnection, then exposes the status
 * code, headers and response stream. Each getUrl or sendRequest call opens a new connection
 * through openConnection, which also clears the previous response state and the set of sent
 * headers. The request headers are applied so that the first source to set a name wins, a POST
 * body is written if present, and readResponse then runs the exchange and records the results.
 * Credentials from setHttpCredentials stay in place across requests. All failures come out as
 * VOException status codes.
 */
package com.telvanex.drm.impl;

import android.content.Context;
import android.util.Base64;

import com.telvanex.exceptions.VOException;
import com.telvanex.exceptions.VOStatusCode;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.Proxy;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.SSLHandshakeException;

final class JniCDxJavaHttpAgent {

  /**
   * Status code of the last readResponse; it is 0 before the first response.
   */
  private int httpResult = 0;
  /**
   * Milliseconds passed to setConnectTimeout. HttpURLConnection treats 0 as no timeout.
   */
  private int connectTimeout = 0;

  private HttpURLConnection connection = null;

  /**
   * Names of the headers already set on the current request, reset by each openConnection. The
   * stored value 1 only marks that a name is present.
   */
  private Map sentHeaders;

  /**
   * Holds the input stream for a 200 response and the error stream for any other code. It is null
   * from openConnection until readResponse sets it.
   */
  private InputStream responseStream = null;

  private String username;

  private String password;

  /**
   * Header map of the last response, with a null-keyed status line renamed. It is null while a new
   * request is being prepared.
   */
  private Map responseHeaders = null;

  public static final String DX_WWW_AUTHENTICATE_HDR = "WWW-Authenticate";

  public static final String DX_USER_AGENT_HDR = "User-Agent";

  public JniCDxJavaHttpAgent(int timeoutInterval) {
    connectTimeout = timeoutInterval;
  }

  /**
   * Uses a direct connection unless an application context exists and http.proxyHost is non-empty.
   * In that case http.proxyPort is parsed, and a missing or non-numeric port throws
   * NumberFormatException, which the final catch maps to ERROR_BAD_ARGUMENTS. openConnection only
   * creates the connection object and does not connect it.
   */
  private void openConnection(String url) throws VOException {

    // Cleared first, so values from an earlier request are not visible if this open fails.
    responseStream = null;
    responseHeaders = null;

      URL javaUrl;

      try {

        javaUrl = new URL(url);

        sentHeaders = new HashMap();

        Context applicationContext =  DrmHelperUtils.getContext();
        String connectionProxy = System.getProperty("http.proxyHost");
        if (applicationContext == null || connectionProxy == null
            || connectionProxy.isEmpty()) {
          connection = (HttpURLConnection) javaUrl
              .openConnection(Proxy.NO_PROXY);
        } else {
          final int proxyPort = Integer.parseInt(System
              .getProperty("http.proxyPort"));
          // A port of -1 falls back to a direct connection instead of the proxy.
          if (proxyPort != -1) {
            connection = (HttpURLConnection) javaUrl
                .openConnection(new Proxy(
                    Proxy.Type.HTTP,
                    new InetSocketAddress(connectionProxy,
                        proxyPort)));
          } else {
            connection = (HttpURLConnection) javaUrl
                .openConnection(Proxy.NO_PROXY);
          }
        }

        // Only the connect timeout is set here. A read timeout is set only in writePostBody, for
        // POST requests that have a body.
        connection.setConnectTimeout(connectTimeout);

      } catch (MalformedURLException e) {
        VOException voEx = new VOException(
            VOStatusCode.ERROR_BAD_ARGUMENTS);
        voEx.initCause(e);
        throw voEx;
      } // catch block
      catch (SSLHandshakeException e) {
        // An SSL handshake failure gets its own status code. Malformed URLs, other I/O errors and
        // any other exception all become ERROR_BAD_ARGUMENTS.
        VOException voEx = new VOException(
            VOStatusCode.ERROR_NETWORK_COMMUNICATION_SSL_FAILURE);
        voEx.initCause(e);
        throw voEx;
      } catch (IOException e) {
        VOException voEx = new VOException(
            VOStatusCode.ERROR_BAD_ARGUMENTS);
        voEx.initCause(e);
        throw voEx;

      } // catch block
      catch (Exception e) {
        VOException voEx = new VOException(
            VOStatusCode.ERROR_BAD_ARGUMENTS);
        voEx.initCause(e);
        throw voEx;
      } // catch block
  }

  /**
   * Injects the data to be sent if the request is of POST method.
   */
  private void writePostBody(HttpRequestData data) throws VOException {

    // For a non-POST request or an empty body this returns without touching the connection, so
    // nothing is written.
    if (data.getMethod() == JniEDxHttpMethod.DX_HTTP_METHOD_POST) {

      long dataLen = data.getBodyLength();
      if (dataLen == 0)
        return;

      // The length is narrowed to int, so the body must be smaller than 2^31 bytes.
      byte[] dataToSend = new byte[(int) dataLen];

      if (data.copyBodyInto(dataToSend) == false) {
        throw new VOException(VOStatusCode.ERROR_GENERAL_FAILURE);
      }

      // setDoOutput must be called before getOutputStream. The read timeout is 1000 * 60 * 1 =
      // 60000 ms, which is one minute.
      connection.setDoOutput(true);
      connection.setReadTimeout(1000 * 60 * 1);

      try {
        // getOutputStream connects the socket, so TLS handshake errors can appear at this point.
        connection.getOutputStream().write(dataToSend);
      } catch (SSLHandshakeException e) {
        VOException voEx = new VOException(
            VOStatusCode.ERROR_NETWORK_COMMUNICATION_SSL_FAILURE);
        voEx.initCause(e);
        throw voEx;
      } catch (IOException e) {
        VOException voEx = new VOException(
            VOStatusCode.ERROR_NETWORK_COMMUNICATION_FAILURE);
        voEx.initCause(e);
        throw voEx;
      }
    }
  }

  /**
   * Closes the response stream and disconnects the connection.
   */
  public void closeResponse() {
    // Does nothing unless readResponse obtained a response stream. Errors from closing and
    // disconnecting are ignored.
    if (connection != null && responseStream != null) {

      try {
        responseStream.close();
        connection.disconnect();
      } catch (Exception e) {
      }
    }
  }

  /**
   * Gets the host of the connection.
   */
  public String getHost() {

    if (connection == null) {
      return null;
    } else {
      // Returns the host of the URL given to the most recent openConnection.
      return connection.getURL().getHost();
    }
  }

  /**
   * Gets the result of the HttpRequest .
   */
  public int getHttpResult() {
      int returnValue = httpResult;
      return returnValue;
  }

  /**
   * Gets the realm of the HttpRequest.
   */
  public String getRealm() {
      return null;
  }

  /**
   * Gets the body of the HTTP response.
   */
  public InputStream getResponseBody() {
        return responseStream;
  }

  /**
   * Gets the Response Headers of the HttpRequest.
   */
  public Map<String, List<String>> getResponseHeaders() {
        return responseHeaders;
  }

  /**
   * Performs an HTTP request.
   */
  public void getUrl(String url, Map<String, List<String>> userdefinedHeaders)
      throws VOException {

    if (url == null) {
      throw new VOException(VOStatusCode.ERROR_BAD_ARGUMENTS);
    }

      // getUrl never sets a method or writes a body, so the connection uses HttpURLConnection's
      // default method, GET.
      openConnection(url);

      // Add headers
      if (userdefinedHeaders != null
          && (userdefinedHeaders.entrySet().isEmpty() == false)) {

        Set<Map.Entry<String, List<String>>> entries = userdefinedHeaders
            .entrySet();
        for (Map.Entry<String, List<String>> e : entries) {
          // Note that this overrides the automatic insertion of the User-Agent
          // header
          if (sentHeaders.containsKey(e.getKey()) == false) {
            // concatenateHeaders merges all values of a header into one string, because
            // setRequestProperty takes a single value.
            String headerValue = JniIDxDataReader.concatenateHeaders(e.getValue());
            final String key = e.getKey();
            connection.setRequestProperty(e.getKey(), headerValue);
            sentHeaders.put(e.getKey(), 1);
          }
        }
      }

      // The built-in User-Agent is added only when no earlier header used that exact name.
      if (sentHeaders.containsKey(DX_USER_AGENT_HDR) == false) {
        connection
            .setRequestProperty(DX_USER_AGENT_HDR,
                "Mozilla/5.0 (Linux; U; Android 0.5; en-us) AppleWebKit/522+ (KHTML, like Gecko) Safari/419.3");
      }

      // Perform request.
      readResponse();
  }

  /**
   * Sends an HTTP request.
   */
  public void sendRequest(HttpRequestData requestData,
      Map<String, List<String>> userDefinedHeaders) throws VOException {

    String url = requestData.getUrl();
    if (url == null) {
      throw new VOException(VOStatusCode.ERROR_BAD_ARGUMENTS);
    }

    openConnection(url);

    // Only GET and POST are accepted. Any other method fails with ERROR_BAD_ARGUMENTS before any
    // header is set.
    if (requestData.getMethod() == JniEDxHttpMethod.DX_HTTP_METHOD_GET) {
      try {
        connection.setRequestMethod("GET"); // This is the default method.
      } catch (ProtocolException e) {
        VOException voEx = new VOException(
            VOStatusCode.ERROR_BAD_ARGUMENTS);
        voEx.initCause(e);
        throw voEx;
      } // catch block
    } else if (requestData.getMethod() == JniEDxHttpMethod.DX_HTTP_METHOD_POST) {
      try {
        connection.setRequestMethod("POST");
      } catch (ProtocolException e) {
        VOException voEx = new VOException(
            VOStatusCode.ERROR_BAD_ARGUMENTS);
        voEx.initCause(e);
        throw voEx;
      } // catch block
    } else {
      throw new VOException(VOStatusCode.ERROR_BAD_ARGUMENTS);
    }

    // Add headers
    addRequestHeaders(requestData);
    // Add headers

    if (userDefinedHeaders != null && userDefinedHeaders.size() > 0) {
      Set<Map.Entry<String, List<String>>> entries = userDefinedHeaders
          .entrySet();
      for (Map.Entry<String, List<String>> e : entries) {

        // Note that this overrides the automatic insertion of the User-Agent
        // header
        if (sentHeaders.containsKey(e.getKey()) == false) {
          String headerValue = JniIDxDataReader.concatenateHeaders(e.getValue());
          final String key = e.getKey();
          connection.setRequestProperty(e.getKey(), headerValue);
          sentHeaders.put(e.getKey(), 1);
        }
      }
    }

    if (sentHeaders.containsKey(DX_USER_AGENT_HDR) == false) {
      connection
          .setRequestProperty(DX_USER_AGENT_HDR,
              "Mozilla/5.0 (Linux; U; Android 0.5; en-us) AppleWebKit/522+ (KHTML, like Gecko) Safari/419.3");
    }

    // Inject post data
    writePostBody(requestData);

    // Perform request.
    readResponse();
  }

  /**
   * Sets the username and password used for basic authentication; the realm
   * is ignored.
   */
  public void setHttpCredentials(String realm, String username,
      String password) {
      // The credentials are kept for later requests until this is called again. If either value is
      // null, readResponse sends no Authorization header.
      this.username = username;
      this.password = password;
  }

  /**
   * Adds all the request headers to the JniCDxJavaHttpAgent instance.
   */
  private void addRequestHeaders(HttpRequestData data) {
      long headerCount = data.getHeaderCount();
      // copyHeaderAt fills the two buffers for each index. A name that repeats inside the request
      // data is sent only once, with its first value.
      for (int i = 0; i < headerCount; i++) {
          StringBuffer name = new StringBuffer();
          StringBuffer value = new StringBuffer();
          data.copyHeaderAt(i, name, value);
	if (sentHeaders.containsKey(name.toString()) == false) {
          connection.addRequestProperty(name.toString(), value.toString());
	  sentHeaders.put(name.toString(), 1);
        }

      }

  }

  /**
   * Reads the response of the HttpRequest a Java HttpURLConnection as the
   * provider of the HTTP connection.
   *
   * @throws VOException
   */
  private void readResponse() throws VOException {

      try {
        // The credentials are encoded as Base64 of "user:password" with no line breaks. For
        // example, "a" and "b" give "a:b", which becomes "Basic YTpi".
        if (username != null && password != null) {
          String userPassword = username + ":" + password;
          String encoding = new String(Base64.encode(userPassword.getBytes(),
              Base64.NO_WRAP));
          encoding = "Basic " + encoding;
          connection.setRequestProperty("Authorization", encoding);
        }
        // getResponseCode sends the request if it has not been sent yet, so connection and read
        // errors surface here.
        httpResult = connection.getResponseCode();

        Map<String, List<String>> javaHeaders = connection.getHeaderFields();

        responseHeaders = new HashMap();
        for (Map.Entry<String, List<String>> entry : javaHeaders.entrySet()) {
          // The null key holds the status line. A value such as "HTTP/1.1 200 OK" matches the
          // pattern and is stored under "Status Message"; any other null-keyed entry stays under
          // null.
          if (entry.getKey() == null) {
            Pattern statusLinePattern = Pattern
                .compile("^HTTP/[0-9]\\.[0-9] [0-9]{3} .*$");
            String entryValue = entry.getValue().get(0);
            Matcher statusLineMatcher = statusLinePattern.matcher(entryValue);
            if (statusLineMatcher.find()) {
              responseHeaders.put("Status Message", entry.getValue());
            } else {
              responseHeaders.put(entry.getKey(), entry.getValue());
            }
          } else {
            responseHeaders.put(entry.getKey(), entry.getValue());
          }
        }

        responseStream = null;

        // Only a code of exactly 200 reads the input stream. Every other code, including 201 or
        // 204, takes the error stream, which may be null.
        if (httpResult != HttpURLConnection.HTTP_OK) {
          responseStream = connection.getErrorStream();
        } else {
          responseStream = connection.getInputStream();
        }


      } catch (SecurityException e) {
        throw new VOException(
            VOStatusCode.ERROR_NETWORK_COMMUNICATION_SSL_FAILURE,
            "SecurityException caught");
      } catch (SSLHandshakeException e) {
        throw new VOException(
            VOStatusCode.ERROR_NETWORK_COMMUNICATION_SSL_FAILURE,
            "SSLHandshakeException caught");

      } catch (IOException e) {
        throw new VOException(
            VOStatusCode.ERROR_NETWORK_SERVER_NOT_REACHABLE);
      }
  }

}
