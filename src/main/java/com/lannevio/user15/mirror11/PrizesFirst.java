package com.lannevio.user15.mirror11;

import android.support.v4.app.Fragment;

public class PrizesFirst extends Fragment {
}
