/*
 * Builds a multipart form from two text fields and any number of image files, and posts it to
 * submitSuggestion. The part map and the text media type live in public fields and are reused by
 * later calls on the same instance: each call clears the map, refills it, then hands that same map
 * to the service.
 */
package app.api.request;

import com.obmetia.architect.MyApplication;
import com.obmetia.baseliabrary.bean.EmptyBean;

import app.api.ApiService;
import app.base.BaseBeanObserver;
import app.lib.base.BaseModel;
import okhttp3.RequestBody;
import okhttp3.MediaType;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UploadRequest extends BaseModel {

    /**
     * Created on first use and cleared at the start of every later call; keys are part names,
     * values the encoded bodies.
     */
    public Map<String, RequestBody> parts;
    public MediaType mediaType;

    public io.reactivex.disposables.Disposable uploadContent(BaseBeanObserver<EmptyBean> observer, String content, String mobile, List<String> paths){
        if(parts == null){
            parts = new HashMap<>();
        }else {
            parts.clear();
        }
        if(mediaType == null){
            mediaType = MediaType.parse("multipart/form-data");
        }
        parts.put("content", RequestBody.create(mediaType,content));
        parts.put("mobile", RequestBody.create(mediaType, mobile));
        // A null paths list sends only content and mobile.
        if(paths != null){
            for (int i = 0; i < paths.size(); i++) {
                // For a path ending in a.jpg the key becomes images[]";filename="a.jpg. Two paths
                // with the same file name produce the same key, so the later file replaces the
                // earlier one in the map.
                File file = new File(paths.get(i));
                // The file is only wrapped here; it is neither read nor checked for existence at
                // this point.
                RequestBody body = RequestBody.create(MediaType.parse("image/*"),file);
                // the part name carries the file name for the multipart header
                parts.put("images[]\";filename=\"" + file.getName(), body);
            }
        }
        ApiService apiService = MyApplication.networkHelper.create(ApiService.class);
        return subscribe(apiService.submitSuggestion(parts),observer);
    }
}
