/*
 * Counts the bytes written to it while storing none of them, so reading count afterwards gives the
 * total length written. All three write overloads add to the same public count, and every branch
 * of each variant switch does the same thing, so the variant chosen at construction does not
 * change the result.
 */
package app.widget;

import java.io.OutputStream;

public final class CountingOutputStream extends OutputStream {
    public long count;
    public final int variant;

    @Override
    public final void write(int i) {
        switch (variant) {
            case 0: {
                count++;
                return;
            }
            case 1: {
                count++;
                return;
            }
            default: {
                count++;
                return;
            }
        }
    }

    @Override
    public final void write(byte[] bytes) {
        switch (variant) {
            case 0: {
                count += bytes.length;
                return;
            }
            case 1: {
                count += bytes.length;
                return;
            }
            default: {
                count += bytes.length;
                return;
            }
        }
    }

    @Override
    public final void write(byte[] bytes, int off, int len) {
        switch (variant) {
            case 0: {
                // Rejects a range outside the array before counting; testing bytes.length - off <
                // len instead of off + len > bytes.length keeps a huge len from overflowing int.
                // E.g. length 10, off 4, len 7: 6 < 7, so it throws.
                if (off < 0 || off > bytes.length || len < 0 || bytes.length - off < len) {
                    throw new IndexOutOfBoundsException();
                }
                count += len;
                return;
            }
            case 1: {
                if (off < 0 || off > bytes.length || len < 0 || bytes.length - off < len) {
                    throw new IndexOutOfBoundsException();
                }
                count += len;
                return;
            }
            default: {
                if (off < 0 || off > bytes.length || len < 0 || bytes.length - off < len) {
                    throw new IndexOutOfBoundsException();
                }
                count += len;
                return;
            }
        }
    }

    public CountingOutputStream(int variant) {
        this.variant = variant;
    }
}
