/*
 * Bundles five ordered lists of image-loading components: interceptors, fetchers, mappers and
 * keyers each paired with a Class, and event listener factories. A registry only stores the lists
 * it is given. Changes go through ComponentRegistryBuilder, which either starts empty or copies an
 * existing registry. The builder then appends pairs in call order and turns each list into an
 * immutable one in build(). Registration order is kept, and duplicates are not filtered anywhere.
 */
package app.image;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.event.LoaderEventListener;
import app.coil.fetch.Fetcher;
import app.interceptor.ImageItem;
import app.mapper.ValueMapper;
import app.uri.UriFetcher;
import app.util.ListUtils;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;

public final class ComponentRegistry {
    public final List<ImageItem> interceptors;
    /**
     * Each entry pairs a fetcher with the Class it was added with; list order is the order of the
     * addFetcher calls.
     */
    public final List<Pair<UriFetcher<? extends Object, ? extends Object>, Class<? extends Object>>> fetchers;
    public final List<Pair<ValueMapper<? extends Object>, Class<? extends Object>>> mappers;
    /**
     * Despite the name, each entry here pairs a Fetcher.FetcherFactory with a Class, as addKeyer
     * stores it.
     */
    public final List<Pair<Fetcher.FetcherFactory<? extends Object>, Class<? extends Object>>> keyers;
    public final List<LoaderEventListener.Factory> eventListenerFactories;

    public ComponentRegistry() {
        // An empty registry: all five lists are empty, so a builder made from it starts with
        // nothing.
        this(CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList());
    }

    public final static class ComponentRegistryBuilder {
        public final List<ImageItem> interceptors;
        public final List<Pair<UriFetcher<? extends Object, ?>, Class<? extends Object>>> fetchers;
        public final List<Pair<ValueMapper<? extends Object>, Class<? extends Object>>> mappers;
        public final List<Pair<Fetcher.FetcherFactory<? extends Object>, Class<? extends Object>>> keyers;
        public final List<LoaderEventListener.Factory> eventListenerFactories;

        /**
         * Fresh mutable lists, so one builder never shares storage with another builder or with a
         * registry.
         */
        public ComponentRegistryBuilder() {
            this.interceptors = new ArrayList<>();
            this.fetchers = new ArrayList<>();
            this.mappers = new ArrayList<>();
            this.keyers = new ArrayList<>();
            this.eventListenerFactories = new ArrayList<>();
        }

        /**
         * The raw Collection cast lets the raw-typed arguments be appended without generic
         * mismatch; no check stops the same pair being added twice.
         */
        public final void addKeyer(Fetcher.FetcherFactory fetcherFactory, Class cls) {
            ((Collection) this.keyers).add(TuplesKt.to(fetcherFactory, cls));
        }

        public final void addFetcher(UriFetcher fetcher, Class cls) {
            ((Collection) this.fetchers).add(TuplesKt.to(fetcher, cls));
        }

        /**
         * Every list goes through ListUtils.toImmutableList before the registry stores it, so the
         * result is not built from the builder's mutable lists directly.
         */
        public final ComponentRegistry build() {
            return new ComponentRegistry(ListUtils.toImmutableList(this.interceptors), ListUtils.toImmutableList(this.fetchers), ListUtils.toImmutableList(this.mappers), ListUtils.toImmutableList(this.keyers), ListUtils.toImmutableList(this.eventListenerFactories));
        }

        /**
         * Kotlin's toMutableList copies into a new list, so changes made through this builder
         * leave the source registry's lists untouched.
         */
        public ComponentRegistryBuilder(ComponentRegistry registry) {
            this.interceptors = CollectionsKt.toMutableList((Collection) registry.interceptors);
            this.fetchers = CollectionsKt.toMutableList((Collection) registry.fetchers);
            this.mappers = CollectionsKt.toMutableList((Collection) registry.mappers);
            this.keyers = CollectionsKt.toMutableList((Collection) registry.keyers);
            this.eventListenerFactories = CollectionsKt.toMutableList((Collection) registry.eventListenerFactories);
        }
    }

    /**
     * The lists are stored as passed, without copying; the unchecked casts only widen the wildcard
     * types, so a caller that still holds a mutable list shares it with this registry.
     */
    public ComponentRegistry(List<? extends ImageItem> interceptors, List<? extends Pair<? extends UriFetcher<? extends Object, ? extends Object>, ? extends Class<? extends Object>>> fetchers, List<? extends Pair<? extends ValueMapper<? extends Object>, ? extends Class<? extends Object>>> mappers, List<? extends Pair<? extends Fetcher.FetcherFactory<? extends Object>, ? extends Class<? extends Object>>> keyers, List<? extends LoaderEventListener.Factory> eventListenerFactories) {
        this.interceptors = (List<ImageItem>) interceptors;
        this.fetchers = (List<Pair<UriFetcher<? extends Object, ? extends Object>, Class<? extends Object>>>) (List) fetchers;
        this.mappers = (List<Pair<ValueMapper<? extends Object>, Class<? extends Object>>>) (List) mappers;
        this.keyers = (List<Pair<Fetcher.FetcherFactory<? extends Object>, Class<? extends Object>>>) (List) keyers;
        this.eventListenerFactories = (List<LoaderEventListener.Factory>) eventListenerFactories;
    }
}
