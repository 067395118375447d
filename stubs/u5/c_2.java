// Stand-in for the Google Mobile Ads SDK's initialization listener, under its obfuscated name.
package u5;

public interface c_2 {
    void a(b_2 status);
}
