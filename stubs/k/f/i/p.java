// Stand-in for RxHttp's entry point: a form POST to the base URL + path.
package k.f.i;

public final class p {
    private static String baseUrl = "";

    public static void setBaseUrl(String url) {
        baseUrl = url;
    }

    public static r n(String path) {
        return new r(baseUrl + path);
    }
}
