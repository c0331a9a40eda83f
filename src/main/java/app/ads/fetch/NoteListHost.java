/*
 * Empty marker type for the object that owns a note list adapter.
 */
package app.ads.fetch;

public interface NoteListHost {
}
