// Stand-in for AlbumCameraRecorder's SaveStrategy: where captured files would be stored (public or private, FileProvider authority, folder).
package gaode.zhongjh.com.common.entity;

public class SaveStrategy {

    public final boolean isPublic;
    public final String authority;
    public final String directory;

    public SaveStrategy(boolean isPublic, String authority, String directory) {
        this.isPublic = isPublic;
        this.authority = authority;
        this.directory = directory;
    }
}
