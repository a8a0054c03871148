/*
 * Carries one operation log entry (type, content, time) between a database row and the OperateLog
 * interface. readByDB builds an entry from the cursor's current row, and toContentValue turns an
 * entry back into column values. Both use the same three column names, so a column renamed in one
 * place must be renamed in the other.
 */
package com.hs.smart.bean;

import android.content.ContentValues;
import android.database.Cursor;

import com.hs.smart.db.OperateLog;

public class OperateLogBean implements OperateLog {
    private int type;
    private String content;
    private long time;

    @Override
    public long operateTime() {
        return time;
    }

    @Override
    public int getOperateType() {
        return 0;
    }

    /**
     * Reads only the row the cursor already points at, and returns null for a null or closed
     * cursor.
     */
    public static OperateLogBean readByDB(Cursor cr) {
        if (cr != null && !cr.isClosed()) {
            OperateLogBean log = new OperateLogBean();
            log.setType(cr.getInt(cr.getColumnIndex("operateType")));
            log.setContent(cr.getString(cr.getColumnIndex("operateContent")));
            log.setTime(cr.getLong(cr.getColumnIndex("operateTime")));
            return log;
        }
        return null;
    }

    public ContentValues toContentValue() {
        ContentValues values = new ContentValues();
        values.put("operateType", type);
        values.put("operateContent", content);
        values.put("operateTime", time);
        return values;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
