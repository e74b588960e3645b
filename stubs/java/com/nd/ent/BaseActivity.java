// Stand-in for the maker's "ent" library: a base activity whose title comes from initToolbarTitle().
package com.nd.ent;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {

    /** The string resource of the title, or 0 for none. */
    protected int initToolbarTitle() {
        return 0;
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        int title = initToolbarTitle();
        if (title != 0) {
            setTitle(title);
        }
    }

    public Activity getCorrectActivity() {
        return this;
    }
}
