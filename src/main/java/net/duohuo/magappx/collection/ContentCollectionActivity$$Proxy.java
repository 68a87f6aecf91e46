/*
 * Fills a ContentCollectionActivity's collectionId from its launching intent. It uses the
 * "collectionId" extra when present and otherwise reads the key converted by
 * StrUtil.camel2Underline. A missing or empty value ends up as an empty string, so the field is
 * never null after inject.
 */
package net.duohuo.magappx.collection;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class ContentCollectionActivity$$Proxy implements IProxy<ContentCollectionActivity> {

    public ContentCollectionActivity$$Proxy() {
    }

    public void inject(Context context, ContentCollectionActivity object) {
         if(object.getIntent().hasExtra("collectionId")){
            object.collectionId =  object.getIntent().getStringExtra("collectionId"); 
        }else{
            object.collectionId =  object.getIntent().getStringExtra(StrUtil.camel2Underline("collectionId"));
        }
        if(object.collectionId == null||object.collectionId.length()==0){
            object.collectionId=  "";
        }
    }

    public void injectEvent(ContentCollectionActivity activity) {
        
    }
    
    public void unInjectEvent(ContentCollectionActivity activity) {
        
    }

}
