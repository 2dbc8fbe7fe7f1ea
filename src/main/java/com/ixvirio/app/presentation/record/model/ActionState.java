/*
 * Maps each user action kind to three integer keys, a display text and a column name. Lookups by
 * pid or by index fall back to UNKNOWN, and isZan tests whether an action belongs to the ZAN_
 * group.
 */
package com.ixvirio.app.presentation.record.model;

public enum ActionState {

    UNKNOWN(-1,"未知",-1,"-1"),

    ZAN_1(0,"逗ta乐",101,"action0"),
    ZAN_2(1,"关心ta",102,"action1"),
    ZAN_3(2,"谢谢ta",103,"action2"),
    ZAN_4(3,"赞美ta",104,"action3"),
    ZAN_5(4,"给ta惊喜",105,"action4"),
    ZAN_6(5,"主动同步",106,"action5"),

    AIAI(6,"爱爱",201,"action6"),

    ANGRY(7,"对ta态度不好",301,"action7"),
    CHAO(8,"争吵",302,"action8"),

    AIBUM(9,"相册",0,"action9"),
    DIARY(10,"日记",0,"action10"),

    ZAN_7(11,"分享想法",107,"action11"),
    ZAN_8(12,"拥吻ta",108,"action12");

    public int index;

    public String text;

    public int pid;

    public String columnName;

    ActionState(int index, String text, int pid, String columnName) {
        this.index = index;
        this.text = text;
        this.pid = pid;
        this.columnName = columnName;
    }

    /**
     * Returns the first constant in declaration order whose pid matches, so pid 0 always yields
     * AIBUM and never DIARY; pid -1 and any unmatched pid give UNKNOWN.
     */
    public static ActionState findByPid(int pid) {
        for (ActionState abiState : ActionState.values()) {
            if (abiState.pid == pid) {
                return abiState;
            }
        }
        return UNKNOWN;
    }

    public static ActionState findByIndex(int index) {
        for (ActionState abiState : ActionState.values()) {
            if (abiState.index == index) {
                return abiState;
            }
        }
        return UNKNOWN;
    }

    /**
     * Matches by index, then checks the constant's name prefix: isZan(11) finds ZAN_7 and returns
     * true, isZan(6) finds AIAI and returns false, and an unmatched index returns false.
     */
    public static boolean isZan(int index){
        for (ActionState abiState : ActionState.values()) {
            if (abiState.index == index) {
                if(abiState.toString().startsWith("ZAN_")){
                    return true;
                }else{
                    return false;
                }
            }
        }
        return false;
    }

}
