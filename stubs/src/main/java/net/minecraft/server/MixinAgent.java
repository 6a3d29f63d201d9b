// Stand-in for the host launcher's part in booting Mixin: a Java agent in the stubs jar, given with -javaagent under surefire (premain) and attached by the loader to its own JVM for exec:java (agentmain); HostMixinService.boot then starts Mixin in the program's class loader.
package net.minecraft.server;

import com.sun.tools.attach.VirtualMachine;
import java.io.File;
import java.lang.instrument.Instrumentation;

public final class MixinAgent {
    /** Set in the copy of this class the JVM loaded the agent with (the system class loader's). */
    public static volatile Instrumentation instrumentation;

    private MixinAgent() {
    }

    public static void premain(String args, Instrumentation inst) {
        instrumentation = inst;
        HostMixinService.boot(inst);
    }

    public static void agentmain(String args, Instrumentation inst) {
        instrumentation = inst;
    }

    /**
     * The loader's start: unless -javaagent booted Mixin already, loads this jar as an agent into the running JVM (which
     * -Djdk.attach.allowAttachSelf=true allows) and boots Mixin in the loader's class loader (exec:java's, in Maven's JVM).
     */
    static void attach() throws Exception {
        if (instrumentation != null) return;
        VirtualMachine vm = VirtualMachine.attach(String.valueOf(ProcessHandle.current().pid()));
        try {
            vm.loadAgent(new File(MixinAgent.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath());
        } finally {
            vm.detach();
        }
        instrumentation = (Instrumentation) Class.forName(MixinAgent.class.getName(), true, ClassLoader.getSystemClassLoader()).getField("instrumentation").get(null);
        HostMixinService.boot(instrumentation);
    }
}
