/*
 * Plain holder for one saved password row; id, note and header are public and are set directly.
 */
package app.ads.fetch;

/**
 * One row of password_tb: the generated password (note) saved under a name (header).
 */
public class PasswordEntry {
    public int id;
    public String note;
    public String header;

    /**
     * Leaves id at 0 and note and header null until they are assigned.
     */
    public PasswordEntry() {
    }

    public PasswordEntry(int id, String note, String header) {
        this.id = id;
        this.note = note;
        this.header = header;
    }
}
