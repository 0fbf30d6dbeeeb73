package com.valvidor.sparklemotion;

import com.jiyyo.lyfe.R;

final public class TagKeys {

    /**
     * View tag key under which SparkleAttacher stores a pager's EffectRegistry.
     */
    public static final int tagKey;

    static {
        tagKey = R.id.tag_key;
    }
}
