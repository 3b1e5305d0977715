package testsupport;

import java.net.SocketPermission;
import java.security.Permission;

/**
 * The test JVM's security manager (surefire argLine -Djava.security.manager=testsupport.TestGuard).
 *
 * Tests reach no host outside this machine: a name lookup, connect, listen or accept for any other
 * host fails at once with a SecurityException in the caller (the SDKs the app starts, Bugly and
 * Umeng, see it as a failed request); loopback, where the stand-in server runs, is allowed.
 *
 * While the system property testsupport.trapExit is "true", System.exit throws a SecurityException
 * ("System.exit(status)") instead of ending the JVM, so a test can see the app end itself.
 *
 * Every other permission is granted, as without a security manager.
 */
public final class TestGuard extends SecurityManager {
    @Override
    public void checkPermission(Permission perm) {
        if (perm instanceof SocketPermission) {
            if (!isLoopback(host(perm.getName()))) {
                System.err.println("[TestGuard] refused " + perm.getActions() + " " + perm.getName());
                throw new SecurityException("no host outside this machine in tests: " + perm.getName());
            }
        } else if (perm instanceof RuntimePermission && perm.getName().startsWith("exitVM.")
                && "true".equals(System.getProperty("testsupport.trapExit"))) {
            throw new SecurityException("System.exit(" + perm.getName().substring("exitVM.".length()) + ")");
        }
    }

    @Override
    public void checkPermission(Permission perm, Object context) {
        checkPermission(perm);
    }

    static String host(String name) {
        if (name.startsWith("[")) return name.substring(1, name.indexOf(']'));
        int colon = name.indexOf(':');
        // more than one colon without brackets: a bare IPv6 address
        if (colon >= 0 && name.indexOf(':', colon + 1) < 0) return name.substring(0, colon);
        return name;
    }

    static boolean isLoopback(String host) {
        return host.isEmpty() || host.equals("localhost") || host.startsWith("127.")
                || host.equals("::1") || host.equals("0:0:0:0:0:0:0:1");
    }
}
