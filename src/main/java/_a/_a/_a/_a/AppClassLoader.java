/*
 * Class loader that keeps a reference to its owning Application and loads from the given URLs,
 * delegating to the given parent first.
 */
package _a._a._a._a;

import java.net.URL;
import java.net.URLClassLoader;
import java.security.AllPermission;
import java.security.CodeSource;
import java.security.PermissionCollection;
import java.security.Permissions;

class AppClassLoader extends URLClassLoader {

    final Application owner;

    AppClassLoader(Application owner, URL[] urls, ClassLoader parent) {
        super(urls, parent);
        this.owner = owner;
    }

    /**
     * Ignores the code source and returns a new collection holding AllPermission, so every class
     * it defines gets every permission.
     */
    @Override
    protected PermissionCollection getPermissions(CodeSource codesource) {
        PermissionCollection pc = new Permissions();
        pc.add(new AllPermission());
        return pc;
    }

}
