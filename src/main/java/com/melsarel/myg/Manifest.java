package com.melsarel.myg;

public final class Manifest {

    public static final class permission {
        /**
         * Permission name for C2D_MESSAGE, built from the app package com.melsarel.myg.
         */
        public static final String C2D_MESSAGE = "com.melsarel.myg.permission.C2D_MESSAGE";
    }
}
