/*
 * FAQ screen: a back control calls onBackPressed, and a vertical list shows entries built by
 * FAQAdapter from two string-array resources.
 */
package com.sollatix.developingpanda.activities;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sollatix.developingpanda.R;
import com.sollatix.developingpanda.adapters.FAQAdapter;

public class FAQActivity extends AppCompatActivity {

    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener( ) {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });


        recyclerView = findViewById(R.id.recyclerView);
        // A LinearLayoutManager created with only a context lays the items out vertically.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Both arrays are read from resources each time the activity is created and passed to
        // FAQAdapter together with this context.
        recyclerView.setAdapter(new FAQAdapter(this, getResources().getStringArray(R.array.faq_title), getResources().getStringArray(R.array.faq_desc)));

    }


}
