/**
 * Stand-in for RxHttp's DownloadOffSize (rxhttp.wrapper.entity), which the registry does not serve: the byte
 * offset a resumed download starts from, carried as a request tag.
 */
package rxhttp.wrapper.entity;

public class DownloadOffSize {
    private final long offsetSize;

    public DownloadOffSize(long offsetSize) {
        this.offsetSize = offsetSize;
    }

    public long getOffsetSize() {
        return offsetSize;
    }
}
