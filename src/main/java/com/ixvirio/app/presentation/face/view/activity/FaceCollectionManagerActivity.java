package com.ixvirio.app.presentation.face.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixvirio.app.R;
import com.ixvirio.app.common.view.activity.LoveTitleBarActivity;
import com.ixvirio.app.presentation.face.internal.di.components.DaggerFaceComponent;
import com.ixvirio.app.presentation.face.model.FaceCollectionModel;
import com.ixvirio.app.presentation.face.presenter.FaceCollectionPresenter;
import com.ixvirio.app.presentation.face.view.FaceCollectionManagerView;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

/**
 * The user's collected faces (route ixvirio.chat.FaceCollectionManager): a grid of them, where
 * taps select faces and the delete button removes the selected ones.
 */
public class FaceCollectionManagerActivity extends LoveTitleBarActivity implements FaceCollectionManagerView {

    private static final int COLUMNS = 4;

    @Inject
    FaceCollectionPresenter presenter;

    private final List<FaceCollectionModel> faces = new ArrayList<>();
    private final Set<String> selected = new LinkedHashSet<>();
    private final FaceAdapter adapter = new FaceAdapter();
    private TextView deleteButton;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_face_collection_manager;
    }

    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        DaggerFaceComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build()
                .inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView list = findViewById(R.id.rv_face_collection);
        list.setLayoutManager(new GridLayoutManager(this, COLUMNS));
        list.setAdapter(adapter);
        deleteButton = findViewById(R.id.tv_face_collection_delete);
        deleteButton.setOnClickListener(v -> {
            if (!selected.isEmpty()) {
                presenter.delFaceCollection(new ArrayList<>(selected));
            }
        });
        updateDeleteButton();
        presenter.setView(this);
        showLoading();
        presenter.getFaceCollectionList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.pause();
    }

    @Override
    protected void onDestroy() {
        presenter.destroy();
        super.onDestroy();
    }

    private void updateDeleteButton() {
        deleteButton.setEnabled(!selected.isEmpty());
        deleteButton.setText(getString(R.string.face_collection_delete, selected.size()));
    }

    @Override
    public void renderFaceCollectionList(List<FaceCollectionModel> faceCollectionModels) {
        faces.clear();
        if (faceCollectionModels != null) {
            for (FaceCollectionModel model : faceCollectionModels) {
                if (model != null) {
                    faces.add(model);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void refreshFaceCollectionList() {
        presenter.getFaceCollectionList();
    }

    @Override
    public void deleteSuccess() {
        selected.clear();
        updateDeleteButton();
    }

    @Override
    public void showRemovingDialog() {
        showBlockLoading();
    }

    @Override
    public void hideRemovingDialog() {
        hideBlockLoading();
    }

    @Override
    public void showRemoveSuccess() {
        Toast.makeText(this, R.string.face_collection_removed, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoading() {
        showBlockLoading();
    }

    @Override
    public void hideLoading() {
        hideBlockLoading();
    }

    @Override
    public void showRetry() {
    }

    @Override
    public void hideRetry() {
    }

    @Override
    public void showError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public Context context() {
        return this;
    }

    private class FaceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_face_collection, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final String url = faces.get(position).getUrl();
            ImageView image = holder.itemView.findViewById(R.id.iv_face);
            Glide.with(image).load(url).into(image);
            View mark = holder.itemView.findViewById(R.id.v_face_selected);
            mark.setVisibility(selected.contains(url) ? View.VISIBLE : View.GONE);
            holder.itemView.setOnClickListener(v -> {
                if (!selected.remove(url)) {
                    selected.add(url);
                }
                notifyItemChanged(holder.getAdapterPosition());
                updateDeleteButton();
            });
        }

        @Override
        public int getItemCount() {
            return faces.size();
        }
    }
}
