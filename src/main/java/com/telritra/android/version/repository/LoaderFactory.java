/*
 * Builds the storage objects for child scenes, scene groups, stories and subjects from a resource
 * version string and path helpers. Each static factory method returns a fresh builder, and each
 * setter stores a path helper and returns the builder for chaining. build checks the version and
 * the required helpers before constructing the implementation. Only version 2.0 yields an object.
 * A failed check throws InvalidParameterException, which is unchecked, so callers only have to
 * handle the declared IOException.
 */
package com.telritra.android.version.repository;

import android.text.TextUtils;

import com.telritra.android.childscene.storage.ChildSceneRepositoryImpl;
import com.telritra.android.childscene.storage.SceneGroupRepositoryImpl;
import com.telritra.android.store.local.StoryRepository;
import com.telritra.android.store.local.SubjectRepository;
import com.telritra.android.storage.paths.SceneGroupPaths;
import com.telritra.android.storage.paths.StoryPaths;
import com.telritra.android.storage.paths.StoryResourcePaths;
import com.telritra.android.storage.paths.SubjectPaths;

import java.io.IOException;
import java.security.InvalidParameterException;

public class LoaderFactory {

    /**
     * Returns a new builder on each call, so builders are never shared between callers.
     */
    public static ChildSceneBuilder newChildSceneBuilder(String version) {
        return new ChildSceneBuilder(version);
    }

    public static SceneGroupBuilder newSceneGroupBuilder(String version) {
        return new SceneGroupBuilder(version);
    }

    public static StoryBuilder newStoryBuilder(String version) {
        return new StoryBuilder(version);
    }

    public static SubjectBuilder newSubjectBuilder(String version) {
        return new SubjectBuilder(version);
    }

    /**
     * Needs a version and a StoryResourcePaths. Its constructor is public, unlike the scene group
     * and subject builders, so it can also be created with new.
     */
    public static class ChildSceneBuilder {
        private String version;
        private StoryResourcePaths pathGenerator;

        public ChildSceneBuilder(String version) {
            this.version = version;
        }

        public ChildSceneBuilder pathGenerator(StoryResourcePaths pathGenerator) {
            this.pathGenerator = pathGenerator;
            return this;
        }

        /**
         * Checks run in this order: empty version, missing path helper, then the version value.
         * TextUtils.isEmpty treats null as empty, so a null version fails on the first check
         * instead of reaching version.equals and throwing NullPointerException.
         */
        public ChildSceneRepository build() throws IOException {
            if (TextUtils.isEmpty(version)) {
                throw new InvalidParameterException("资源版本号不能为空");
            }

            if (pathGenerator == null) {
                throw new InvalidParameterException("图景路径生成器不能为Null");
            }

            // This is an exact string match: 2.0 builds, while 2 or 2.0.1 throw.
            if (version.equals("2.0")) {
                return new ChildSceneRepositoryImpl(pathGenerator);
            } else {
                throw new InvalidParameterException("资源版本号错误");
            }
        }
    }

    /**
     * Only dataSource is required; cache and pathGenerator may stay null and are handed to
     * SceneGroupRepositoryImpl as they are.
     */
    public static class SceneGroupBuilder {
        private String version;
        private SceneGroupPaths dataSource;
        private StoryPaths cache;
        private StoryResourcePaths pathGenerator;

        /**
         * Private, so instances come only from LoaderFactory.newSceneGroupBuilder.
         */
        private SceneGroupBuilder(String version) {
            this.version = version;
        }

        public SceneGroupBuilder setPathGenerator(StoryResourcePaths pathGenerator) {
            this.pathGenerator = pathGenerator;
            return this;
        }

        public SceneGroupBuilder setDataSource(SceneGroupPaths dataSource) {
            this.dataSource = dataSource;
            return this;
        }

        public SceneGroupBuilder setCache(StoryPaths cache) {
            this.cache = cache;
            return this;
        }

        /**
         * With version 2.0 and only setDataSource called, build still succeeds, passing null for
         * cache and pathGenerator.
         */
        public SceneGroupStore build() throws IOException {
            if (TextUtils.isEmpty(version)) {
                throw new InvalidParameterException("资源版本号不能为空");
            }

            if (dataSource == null) {
                throw new InvalidParameterException("图景路径生成器不能为Null");
            }

            if (version.equals("2.0")) {
                return new SceneGroupRepositoryImpl(dataSource, cache, pathGenerator);
            } else {
                throw new InvalidParameterException("资源版本号错误");
            }
        }
    }

    /**
     * Requires themePathGenerator and cache; dataSource and pathGenerator are optional and pass
     * through unchecked.
     */
    public static class SubjectBuilder {
        private String version;
        private SubjectPaths themePathGenerator;
        private StoryPaths cache;
        private StoryResourcePaths pathGenerator;
        private SceneGroupPaths dataSource;

        public SubjectBuilder setPathGenerator(StoryResourcePaths pathGenerator) {
            this.pathGenerator = pathGenerator;
            return this;
        }

        public SubjectBuilder setCache(StoryPaths cache) {
            this.cache = cache;
            return this;
        }

        public SubjectBuilder setThemePathGenerator(SubjectPaths themePathGenerator) {
            this.themePathGenerator = themePathGenerator;
            return this;
        }

        public SubjectBuilder setDataSource(SceneGroupPaths dataSource) {
            this.dataSource = dataSource;
            return this;
        }

        /**
         * Private, so instances come only from LoaderFactory.newSubjectBuilder.
         */
        private SubjectBuilder(String version) {
            this.version = version;
        }

        /**
         * The theme path helper is checked before the cache, so when both are missing, the first
         * check's message is the one thrown.
         */
        public SubjectStore build() throws IOException {
            if (TextUtils.isEmpty(version)) {
                throw new InvalidParameterException("资源版本号不能为空");
            }

            if (themePathGenerator == null) {
                throw new InvalidParameterException("主题路径生成器不能为Null");
            }

            if (cache == null) {
                throw new InvalidParameterException("图景路径生成器不能为Null");
            }

            if (version.equals("2.0")) {
                return new SubjectRepository(themePathGenerator, cache, dataSource, pathGenerator);
            } else {
                throw new InvalidParameterException("资源版本号错误");
            }
        }
    }

    /**
     * Requires only cache; pathGenerator may be null when it is passed to StoryRepository.
     */
    public static class StoryBuilder {
        private String version;
        private StoryPaths cache;
        private StoryResourcePaths pathGenerator;

        public StoryBuilder(String version) {
            this.version = version;
        }

        public StoryBuilder setPathGenerator(StoryResourcePaths pathGenerator) {
            this.pathGenerator = pathGenerator;
            return this;
        }

        public StoryBuilder setCache(StoryPaths cache) {
            this.cache = cache;
            return this;
        }

        /**
         * Setting only the cache with version 2.0 builds a StoryRepository. Leaving the cache
         * unset throws even when the version is valid.
         */
        public StoryStore build() throws IOException {
            if (TextUtils.isEmpty(version)) {
                throw new InvalidParameterException("资源版本号不能为空");
            }

            if (cache == null) {
                throw new InvalidParameterException("图景路径生成器不能为Null");
            }

            if (version.equals("2.0")) {
                return new StoryRepository(cache, pathGenerator);
            } else {
                throw new InvalidParameterException("资源版本号错误");
            }
        }
    }
}
