package com.ixvirio.app.domain.interactor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.ixvirio.app.data.entity.DownloadResultEntity;
import com.ixvirio.app.data.entity.mapper.DownloadResultDataMapper;
import com.ixvirio.app.domain.model.DownloadResult;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rx.Observable;
import rx.schedulers.Schedulers;

/** A short video's private download: its params reach the repository, its progress and its failure the subscriber. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyDownloadUseCaseTest {

    @Test
    public void paramsReachTheRepositoryAndProgressAndFailureTheSubscriber() {
        final List<String> asked = new ArrayList<>();
        final RuntimeException refused = new RuntimeException("403");
        DownloadResultDataMapper mapper = new DownloadResultDataMapper();
        PrivacyDownloadUseCase useCase = new PrivacyDownloadUseCase(Runnable::run, Schedulers::immediate,
                (url, path, key) -> {
                    asked.add(url + " " + path + " " + key);
                    DownloadResultEntity half = new DownloadResultEntity();
                    half.setPercent(50);
                    half.setDownloadSize(5);
                    half.setTotalSize(10);
                    return Observable.just(half).map(mapper::transform).concatWith(Observable.error(refused));
                });
        final List<Object> seen = new ArrayList<>();
        UseCaseParams params = new UseCaseParams();
        params.setString("download_url", "http://127.0.0.1/v.mp4");
        params.setString("download_file_path", "/cache");
        params.setString("download_privacy_key", "k");
        useCase.execute(new DefaultSubscriber<DownloadResult>() {
            @Override
            public void onNext(DownloadResult result) {
                seen.add(result.getPercent() + "% " + result.getDownloadSize() + "/" + result.getTotalSize());
            }

            @Override
            public void onError(Throwable e) {
                seen.add(e);
            }
        }, params);

        assertEquals("http://127.0.0.1/v.mp4 /cache k", asked.get(0));
        assertEquals("50% 5/10", seen.get(0));
        assertSame(refused, seen.get(1));
    }

    @Test
    public void theMapperCarriesTheFileAndReadsNoEntityAsNothingDone() {
        DownloadResultEntity done = new DownloadResultEntity();
        done.setPercent(100);
        done.setResultFile(new File("/cache/v.mp4"));
        DownloadResult result = new DownloadResultDataMapper().transform(done);
        assertEquals(100, result.getPercent());
        assertEquals(new File("/cache/v.mp4"), result.getResultFile());

        DownloadResult none = new DownloadResultDataMapper().transform(null);
        assertEquals(0, none.getPercent());
        assertNull(none.getResultFile());
    }
}
