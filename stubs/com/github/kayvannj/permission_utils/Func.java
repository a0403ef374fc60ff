// Stand-in for PermissionUtil's Func (kayvannj permission_utils): the action run when a permission request resolves.
package com.github.kayvannj.permission_utils;

public abstract class Func {
    protected abstract void call();
}
