// Stand-in for the Google Mobile Ads SDK's initialization status, under the name the code uses.
package adinit;

public class InitStatus {
}
