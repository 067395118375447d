// Stand-in for the Google Mobile Ads SDK's initialization status, under its obfuscated name; the
// same status as adinit.InitStatus.
package u5;

import adinit.InitStatus;

public class b_2 extends InitStatus {
}
