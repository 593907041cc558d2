package com.cyrano.somnambulist;

public final class Manifest {
    public final static class permission {
        /**
         * This string has to match the permission declared for the JPush components.
         */
        public static final String JPUSH_MESSAGE = "com.cyrano.zghszb.permission.JPUSH_MESSAGE";
    }
}
