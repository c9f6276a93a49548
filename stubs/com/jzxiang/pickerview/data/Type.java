// Stand-in for jzxiang TimePickerDialog (not served by any registry): only the members this app calls.
package com.jzxiang.pickerview.data;

public enum Type {
    YEAR_MONTH_DAY
}
