package com.lannevio.user15.mirror11;

import android.support.v7.app.AppCompatActivity;

public class RegisterActivity extends AppCompatActivity {
}
