package com.ixvirio.app.classes.common.redirectProtocol.Module;

/**
 * Splits a red-hint module such as "ixvirio.mine.face.12" into its module path
 * ("ixvirio.mine.face") and the operator after the last dot ("12", the id of the item it marks).
 */
public class ModuleParser {

    private final String module;

    public ModuleParser(String module) {
        this.module = module;
    }

    public Module parser() {
        Module result = new Module();
        if (module == null) {
            return result;
        }
        int dot = module.lastIndexOf('.');
        result.name = dot < 0 ? module : module.substring(0, dot);
        result.operator = dot < 0 ? "" : module.substring(dot + 1);
        return result;
    }

    /** A parsed module: its path and the operator it names. */
    public static class Module {
        public String name;
        public String operator;
    }
}
