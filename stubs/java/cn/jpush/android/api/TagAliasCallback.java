// Stand-in for the JPush SDK's cn.jpush.android.api.TagAliasCallback (push service); the app passes none.
package cn.jpush.android.api;

public interface TagAliasCallback {
}
