/*
 * Walks the onboarding screens under Robolectric, from the privacy web page through the site
 * chips, the country and language pickers and the gender choice to the main screen. It also checks
 * that flip animators stop after their screen is destroyed, that each back press waits for an
 * interstitial, that the quiz links open the configured URL, and how the thank-you screen's
 * buttons behave. setUp starts the backend and marks the ad settings as loaded with adCount 1
 * before every test. freshProcess clears those static fields afterwards, so one test's ad state
 * cannot leak into the next.
 */
package com.qualaria.hdstreamming.perviousActivities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdsHostActivity;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.chip.Chip;
import com.newAds2021.adsmodels.AdsPrefernce;
import com.qualaria.hdstreamming.AppRun;
import com.qualaria.hdstreamming.R;
import com.qualaria.hdstreamming.activity.CricMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Onboarding from the privacy page to the main screen, and the thank-you screen. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {
    /**
     * URL stored under extrapara3; every quiz link must start an intent whose data string equals
     * it.
     */
    private static final String QUIZ = "https://quiz.example/play";

    /**
     * The AdsHostActivity fields are static and live for the whole test JVM, so they are reset
     * after each test to match a fresh process.
     */
    @After
    public void freshProcess() {
        AdsHostActivity.adsLoaded = AdsHostActivity.defaultsLoaded = false;
        AdsHostActivity.adCount = 0;
    }

    @Before
    public void setUp() throws Exception {
        AppRun.startBackend();
        // No ads configuration is fetched: ads off unless a test turns them on, then due each time.
        AdsHostActivity.adsLoaded = true;
        AdsHostActivity.defaultsLoaded = true;
        AdsHostActivity.adCount = 1;
    }

    /**
     * Calls AppRun.pace() first, then takes the activity through Robolectric's full setup (create,
     * start, resume and show) before handing it back.
     */
    private static <T extends Activity> T open(Class<T> type) {
        AppRun.pace();
        return Robolectric.buildActivity(type).setup().get();
    }

    /**
     * Class name of the next intent the activity started, or null if there is none; Robolectric
     * removes the intent it returns, so each started intent is seen once.
     */
    private static String started(Activity a) {
        Intent next = shadowOf(a).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Activity next = AppRun.follow(from);
        assertEquals(type, next.getClass());
        AppRun.settle(200);
        return (T) next;
    }

    /**
     * Asserts that the click only shows the given toast and starts nothing; the reset comes first
     * so a toast left from an earlier step cannot satisfy the check.
     */
    private static void refused(Activity a, View next, String toast) {
        ShadowToast.reset();
        next.performClick();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertNull(started(a));
    }

    /**
     * The row must already be laid out; otherwise findViewHolderForAdapterPosition returns null
     * and the click throws.
     */
    private static void pick(RecyclerView list, int row) {
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
    }

    /**
     * With text true this reads the chip's current text color, otherwise the default color of its
     * background ColorStateList.
     */
    private static int color(Chip chip, boolean text) {
        return text ? chip.getCurrentTextColor() : chip.getChipBackgroundColor().getDefaultColor();
    }

    @Test
    public void privacyPageLeadsThroughCountryAndLanguageToTheMainScreen() {
        ActivityWebView web = open(ActivityWebView.class);
        // The privacy page must have loaded the privacy-policy link string.
        assertEquals(web.getString(R.string.privacypolicy_link), shadowOf(web.webView).getLastLoadedUrl());
        web.continueLayout.performClick();

        ActivitySiteSelectionPurple sites = next(web, ActivitySiteSelectionPurple.class);
        Chip chip = sites.sportsChip;
        // The chip toggles: the first click gives purple_200 with white text, and the second click
        // restores gray with black text.
        chip.performClick();
        assertEquals(sites.getColor(R.color.purple_200), color(chip, false));
        assertEquals(sites.getColor(R.color.white), color(chip, true));
        chip.performClick();
        assertEquals(sites.getColor(R.color.gray), color(chip, false));
        assertEquals(sites.getColor(R.color.black), color(chip, true));
        sites.continueButton.performClick();

        ActivityShowCountry country = next(sites, ActivityShowCountry.class);
        assertEquals("Select Country", country.nameText.getText().toString());
        // Continuing before a country is chosen must be refused on both the summary screen and the
        // list.
        refused(country, country.nextLayout, "Please select country!!");
        country.selectedLayout.performClick();
        CountryCricketList countries = next(country, CountryCricketList.class);
        refused(countries, countries.nextLayout, "Please select country!!");
        // Row 3 is the one that comes back as "Pakistan" on the summary screen.
        pick(countries.countryRecycler, 3);
        countries.nextLayout.performClick();
        country = next(countries, ActivityShowCountry.class);
        assertEquals("Pakistan", country.nameText.getText().toString());
        country.nextLayout.performClick();

        ActivityShowLang lang = next(country, ActivityShowLang.class);
        refused(lang, lang.nextLayout, "Please select language!!");
        lang.selectedLayout.performClick();
        ActivityLanguageList languages = next(lang, ActivityLanguageList.class);
        refused(languages, languages.nextButton, "Please select language!!");
        // Row 1 comes back as "Hindi".
        pick(languages.languageRecycler, 1);
        languages.nextButton.performClick();
        lang = next(languages, ActivityShowLang.class);
        assertEquals("Hindi", lang.nameText.getText().toString());
        lang.nextLayout.performClick();

        ActivityGenderSelection gender = next(lang, ActivityGenderSelection.class);
        // rnlContinue on the gender screen must start CricMainActivity.
        gender.findViewById(R.id.rnlContinue).performClick();
        assertEquals(CricMainActivity.class.getName(), started(gender));
    }

    @Test
    public void flipAnimationsStopOnceTheirScreenIsDestroyed() throws Exception {
        // For each screen, the test collects every public field, including inherited ones, whose
        // declared type is exactly ObjectAnimator. It then destroys the screen and waits 4000 ms,
        // and requires none of those animators to be started; the screen's simple name labels any
        // failure.
        for (Class<? extends Activity> type : List.of(ActivityWebView.class, ActivitySiteSelectionPurple.class,
                ActivityShowCountry.class, CountryCricketList.class, ActivityShowLang.class,
                ActivityGenderSelection.class, CricMainActivity.class)) {
            ActivityController<? extends Activity> screen = Robolectric.buildActivity(type).setup();
            List<Animator> flips = new ArrayList<>();
            for (Field f : type.getFields()) if (f.getType() == ObjectAnimator.class) flips.add((Animator) f.get(screen.get()));
            screen.pause().stop().destroy();
            AppRun.settle(4000); // past the 2500 ms cycle that was running
            for (Animator flip : flips) assertFalse(type.getSimpleName(), flip.isStarted());
        }
    }

    @Test
    public void eachBackWaitsForTheBackAd() {
        // Turns ads on through the showAds preference; together with setUp's adCount of 1, an ad
        // is due on every back.
        new AdsPrefernce(RuntimeEnvironment.getApplication()).prefs.edit().putBoolean("showAds", true).apply();
        for (Class<? extends Activity> type : List.of(ActivitySiteSelectionPurple.class, ActivityShowCountry.class,
                CountryCricketList.class, ActivityShowLang.class, ActivityLanguageList.class,
                ActivityGenderSelection.class, ActivityWebView.class)) {
            Activity a = open(type);
            // A fresh InterstitialAd is installed for each screen, so `shown` reflects only this
            // screen's back press.
            InterstitialAd ad = new InterstitialAd();
            AdsHostActivity.interstitialAd = ad;
            // The site-selection screen uses ic_back and the others use ivBack; a screen with
            // neither gets the system back press.
            View back = a.findViewById(type == ActivitySiteSelectionPurple.class ? R.id.ic_back : R.id.ivBack);
            if (back != null) back.performClick(); else a.onBackPressed();
            // Right after the back press the ad is showing and the screen is still open, which
            // shows the back waits for the ad.
            assertTrue(type.getSimpleName(), ad.shown && !a.isFinishing());
            AppRun.settle(200);
            // After 200 ms the static interstitial has been cleared.
            assertNull(AdsHostActivity.interstitialAd);
            // The web page (no history) opens the thank-you screen and stays below it; the others leave.
            boolean web = type == ActivityWebView.class;
            assertEquals(type.getSimpleName(), !web, a.isFinishing());
            assertEquals(web ? ActivityThankYouPurple.class.getName() : null, started(a));
        }
    }

    @Test
    public void quizLinksOpenExtrapara3AndExtrapara2ZeroHidesThem() {
        // extrapara2 set to "0" is expected to hide the quiz frames, and extrapara3 supplies the
        // URL they open.
        new AdsPrefernce(RuntimeEnvironment.getApplication()).prefs.edit()
                .putString("extrapara2", "0").putString("extrapara3", QUIZ).apply();
        ActivityShowLang lang = open(ActivityShowLang.class);
        ActivitySiteSelectionPurple sites = open(ActivitySiteSelectionPurple.class);
        ActivityShowCountry country = open(ActivityShowCountry.class);
        // The language and site screens hide their frames as INVISIBLE, while the country card is
        // GONE.
        assertEquals(View.INVISIBLE, lang.qurekaFrameFirst.getVisibility());
        assertEquals(View.INVISIBLE, sites.bannerFrame.getVisibility());
        assertEquals(View.GONE, country.qurekaCardLayout.getVisibility());
        // Each entry pairs a screen with one of its quiz views; some screens appear several times
        // with different views.
        Object[][] links = {{lang, R.id.ivQurekaFirst}, {lang, R.id.qureka_s1}, {lang, R.id.qureka_s2},
                {lang, R.id.qureka_s3}, {lang, R.id.qureka_s4}, {sites, R.id.frame_banner},
                {sites, R.id.ivQurekaSecond}, {country, R.id.card_Qureka},
                {open(ActivityWebView.class), R.id.ivQurekathree}, {open(CountryCricketList.class), R.id.ivQurekaSecond},
                {open(ActivityGenderSelection.class), R.id.card_Qureka}};
        for (Object[] link : links) {
            Activity a = (Activity) link[0];
            a.findViewById((Integer) link[1]).performClick();
            // Reading the next started intent removes it, so each click is checked against its own
            // intent and not one left by an earlier link on the same screen.
            assertEquals(QUIZ, shadowOf(a).getNextStartedActivity().getDataString());
        }
    }

    @Test
    public void thankYouOkClosesHomeOpensMainAndBackStays() {
        ActivityThankYouPurple thanks = open(ActivityThankYouPurple.class);
        // Back on the thank-you screen does nothing: the screen neither finishes nor starts
        // anything.
        thanks.onBackPressed();
        assertFalse(thanks.isFinishing());
        assertNull(started(thanks));
        thanks.homeButton.performClick();
        assertEquals(CricMainActivity.class.getName(), started(thanks));
        // OK finishes the screen, after Home has started the main screen.
        thanks.okButton.performClick();
        assertTrue(thanks.isFinishing());
    }
}
