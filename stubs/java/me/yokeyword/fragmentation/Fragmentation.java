// Stand-in for me.yokeyword.fragmentation.Fragmentation (Fragmentation): global settings built once in Application.onCreate.
package me.yokeyword.fragmentation;

import me.yokeyword.fragmentation.helper.ExceptionHandler;

public class Fragmentation {

    /** Stack view mode: no stack view. */
    public static final int NONE = 0;

    private static volatile Fragmentation sInstance;

    private final ExceptionHandler mHandler;

    private Fragmentation(FragmentationBuilder builder) {
        mHandler = builder.handler;
    }

    public static FragmentationBuilder builder() {
        return new FragmentationBuilder();
    }

    /** Passes e to the installed handler; without one it is thrown as before. */
    static void handleException(RuntimeException e) {
        Fragmentation f = sInstance;
        if (f == null || f.mHandler == null) {
            throw e;
        }
        f.mHandler.onException(e);
    }

    public static class FragmentationBuilder {
        private ExceptionHandler handler;

        /** No effect: there is no stack view here. */
        public FragmentationBuilder stackViewMode(int mode) {
            return this;
        }

        /** No effect here. */
        public FragmentationBuilder debug(boolean debug) {
            return this;
        }

        public FragmentationBuilder handleException(ExceptionHandler handler) {
            this.handler = handler;
            return this;
        }

        public Fragmentation install() {
            sInstance = new Fragmentation(this);
            return sInstance;
        }
    }
}
