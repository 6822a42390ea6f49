package com.teltenex.calculator.network;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpClient {

    /**
     * Builds a dynamic proxy in which every interface method runs a GET request.
     */
    @SuppressWarnings("unchecked")
    public static <T> T create(Class<T> type) {
        return (T) Proxy.newProxyInstance(
                type.getClassLoader(),
                new Class[] { type },
                new ServiceHandler());
    }

    // Fetches the annotated URL and parses the JSON body into the method's return type
    private static class ServiceHandler implements InvocationHandler {

        @Override
        public Object invoke(Object proxy, Method method, Object[] arguments) {
            // A method without this annotation gives null here, and the next line then throws
            // NullPointerException.
            GetRequest request = method.getAnnotation(GetRequest.class);
            // A method with no parameters passes null arguments, so the URL must then contain no
            // specifiers.
            String url = String.format(request.url(), arguments);
            // On a failure or a non-200 status the body is "", and that empty string is what gets
            // parsed.
            String result = HttpClient.fetch(url);
            Gson gson = new Gson();
            // The method's declared return type decides the class the body is parsed into.
            return gson.fromJson(result, method.getReturnType());
        }

    }

    /**
     * Returns the body of a 200 response, or "" on any other status or on any exception.
     */
    public static String fetch(String strUrl) {
        try {
            URL url = new URL(strUrl);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("GET");
            // Allows 20 s to connect and 30 s between reads.
            connection.setReadTimeout(30000);
            connection.setConnectTimeout(20000);
            connection.setDoInput(true);
            // No body goes out: with output on, Android's connection sends the GET as a POST.
            connection.setDoOutput(false);
            connection.setDoInput(true);
            connection.setUseCaches(false);
            connection.setRequestProperty("Charset", "UTF-8");
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");

            int code = connection.getResponseCode();
            if (code == HttpURLConnection.HTTP_OK) {
                InputStream is = connection.getInputStream();
                // Reads in chunks of 3072 bytes.
                byte[] bytes = new byte[3072];
                int length;
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                while ((length = is.read(bytes)) != -1) {
                    // The body is decoded as UTF-8 once it is whole, so a multi-byte character
                    // split across two chunks stays whole.
                    body.write(bytes, 0, length);
                }
                is.close();
                return body.toString("UTF-8");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

}
