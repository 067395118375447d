// Stand-in for the ads library's moreapps.MoreAppsLayout: lists the in-house apps that AdsPrefernce
// holds in the given container, one TextView per app, opening the app's link when tapped. The
// "dark" theme uses defaultBackground with lightColor text, any other whiteBackground with darkColor.
package moreapps;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.newAds2021.adsmodels.AdsPrefernce;
import com.newAds2021.adsmodels.IHAds;

public class MoreAppsLayout {
    public static Drawable defaultBackground;
    public static Drawable greenBackground;
    public static Drawable whiteBackground;
    public static int lightColor = Color.WHITE;
    public static int darkColor = Color.BLACK;

    public MoreAppsLayout(final Activity activity, String theme, ViewGroup container) {
        boolean dark = "dark".equals(theme);
        for (final IHAds app : new AdsPrefernce(activity).getInHouseAds()) {
            TextView row = new TextView(activity);
            row.setText(app.getAppName());
            row.setTextColor(dark ? lightColor : darkColor);
            Drawable background = dark ? defaultBackground : whiteBackground;
            if (background != null && background.getConstantState() != null) {
                row.setBackground(background.getConstantState().newDrawable());
            }
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(app.getAppUrl())));
                }
            });
            container.addView(row);
        }
    }
}
