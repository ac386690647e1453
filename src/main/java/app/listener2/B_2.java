/*
 * Holds one HashMap in a, created empty for every kind value. Kind 2 also builds a second map,
 * which is not stored.
 */
package app.listener2;

import java.util.HashMap;

public final class B_2 {
    public final HashMap a;

    public B_2(int kind) {
        switch (kind){
            case 1:
                this.a = new HashMap();
                break;
            case 2:
                this.a = new HashMap();
                new HashMap();
                break;
            case 3:
                this.a = new HashMap();
                break;
            default:
                this.a = new HashMap();
        }
    }

}
