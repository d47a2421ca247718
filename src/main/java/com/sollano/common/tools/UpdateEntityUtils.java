/*
 * Merges newer field values into an existing object by reflection. A null oldT is simply replaced
 * by newT; otherwise only fields declared directly on newT's class are checked, and each usable
 * one is copied to the same-named field declared on oldT's class, which is changed in place and
 * returned.
 */
package com.sollano.common.tools;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class UpdateEntityUtils {

    public static <T> T update(T oldT, T newT){
        if(oldT == null){
            oldT = newT;
        }else {
            // newT must be non-null here; superclass fields are not included.
            Field[] fields = newT.getClass().getDeclaredFields();
            ArrayList<Field> effectiveFields = new ArrayList<>();
            for (Field nf : fields) {
                nf.setAccessible(true);
                try {
                    Object temp = nf.get(newT);
                    if (temp != null) {
                        String type = nf.getGenericType().toString();
                        // A value counts as set when non-null and, for int or Integer, at least 0,
                        // or for long or Long, above 0: {id = 0L, name = "a", count = -1} copies
                        // only name.
                        if (type.equals("class java.lang.Integer") || type.equals("int")) {
                            if ((int) temp >= 0) {
                                effectiveFields.add(nf);
                            }
                        } else if (type.equals("class java.lang.Long") || type.equals("long")) {
                            // boxed value works for both Long and long fields
                            if ((long) temp > 0) {
                                effectiveFields.add(nf);
                            }
                        } else {
                            if (nf.get(newT) != null) {
                                effectiveFields.add(nf);
                            }
                        }
                    }
                }catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
            Field[] oldf = oldT.getClass().getDeclaredFields();
            for (Field fOld : oldf) {
                fOld.setAccessible(true);
                for (Field nf : effectiveFields) {
                    nf.setAccessible(true);
                    // Matching is by name only, so oldT and newT may be different classes that
                    // share field names.
                    if (nf.getName().equals(fOld.getName())) {
                        try {
                            fOld.set(oldT, nf.get(newT));
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        return oldT;
    }
}
