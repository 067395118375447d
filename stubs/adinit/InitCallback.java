// Stand-in for the Google Mobile Ads SDK's initialization listener, under the name the code uses.
package adinit;

public interface InitCallback {
    void onComplete(InitStatus initializationStatus);
}
