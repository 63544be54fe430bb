// Stand-in for RxHttp's entry point: a form POST to the base URL + path.
package rxhttp.wrapper.param;

public final class RxHttp {
    private static String baseUrl = "";

    public static void setBaseUrl(String url) {
        baseUrl = url;
    }

    public static RxHttpFormParam postForm(String path) {
        return new RxHttpFormParam(baseUrl + path);
    }
}
