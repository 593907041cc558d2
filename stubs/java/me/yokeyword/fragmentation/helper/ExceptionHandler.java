// Stand-in for me.yokeyword.fragmentation.helper.ExceptionHandler (Fragmentation): receives exceptions instead of a crash.
package me.yokeyword.fragmentation.helper;

public interface ExceptionHandler {
    void onException(Exception e);
}
