// Stand-in for the maker's common UI library: the base activity of the social components.
package com.nd.commonResource.activity;

import android.support.v7.app.AppCompatActivity;

public class SocialBaseCompatActivity extends AppCompatActivity {
}
