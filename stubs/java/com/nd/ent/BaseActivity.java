// Stand-in for the maker's "ent" library: a base activity whose layout's toolbar (R.id.toolbar) is
// its action bar, titled by initToolbarTitle().
package com.nd.ent;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.nd.app.factory.imapp1.R;

public class BaseActivity extends AppCompatActivity {

    /** The string resource of the title, or 0 for none. */
    protected int initToolbarTitle() {
        return 0;
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        View toolbar = findViewById(R.id.toolbar);
        if (toolbar instanceof Toolbar) {
            setSupportActionBar((Toolbar) toolbar);
        }
        int title = initToolbarTitle();
        if (title != 0) {
            setTitle(title);
        }
    }

    public Activity getCorrectActivity() {
        return this;
    }
}
