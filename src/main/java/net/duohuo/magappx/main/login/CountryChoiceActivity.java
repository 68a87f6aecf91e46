/*
 * Lists the countries from the site config's countryCode JSON array, one row each as the country
 * name followed by its code. A tap returns RESULT_OK with that country's "country" and "code"
 * values and closes the page.
 */
package net.duohuo.magappx.main.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.common.base.MagBaseActivity;

/**
 * Picks a country from the site's countryCode list; the result carries "country" and its dialling
 * code as "region".
 */
public class CountryChoiceActivity extends MagBaseActivity {

    @BindView(R.id.listview)
    ListView listV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_list_activity);
        setTitle("选择国家和地区");
        // countryCode is parsed as a JSON array of objects, each read for its "country" and "code"
        // keys.
        JSONArray countries = JSON.parseArray(Ioc.get(SiteConfig.class).countryCode);
        final List<JSONObject> items = new ArrayList<>();
        List<String> names = new ArrayList<>();
        // The null check makes a missing or unparsable list show no rows instead of failing.
        for (int i = 0; countries != null && i < countries.size(); i++) {
            JSONObject item = countries.getJSONObject(i);
            items.add(item);
            // The shown text joins both values with two spaces; country "Japan" with code "81"
            // reads "Japan  81".
            names.add(item.getString("country") + "  " + item.getString("code"));
        }
        listV.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        // items and names are filled in the same order, so the tapped position indexes items
        // directly.
        listV.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent();
            intent.putExtra("country", items.get(position).getString("country"));
            // The dialling code goes back under the key "region", not "code".
            intent.putExtra("region", items.get(position).getString("code"));
            setResult(Activity.RESULT_OK, intent);
            finish();
        });
    }
}
