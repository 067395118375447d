package onboarding;

import android.content.Context;

import java.util.ArrayList;

import adapter.CountryAdapter;

/**
 * Language picker rows: the country picker's rows over the language names. A row tap makes it the
 * one selected row; selectedPosition is -1 until then.
 */
public class LanguageAdapter extends CountryAdapter {

    public final ArrayList<String> languageList;

    public LanguageAdapter(Context context, ArrayList<String> languageList) {
        super(context, languageList);
        this.languageList = languageList;
    }
}
