/*
 * Downloads thumbnail sprite sheets for a scrubbing bar and cuts single thumbnails out of them by
 * playback position. The sheets are described either by a WebVTT file, which VttFetchThread
 * fetches and parseVtt turns into cues with sheet URLs and crop rectangles, or by the player's
 * DASH thumbnail track, from whose template or timeline prepare builds sheet URLs.
 * DownloadScheduler runs SegmentDownloadTask instances on thread pools: each task stores the raw
 * sheet bytes in bitmapCache by tile index and maps cue positions to CueEntry objects in
 * cueByTime. getBitmapAt picks the cue key for a position and decodeBitmap crops its cell, while
 * seek and postBitmap deliver results as messages on the player's event handler. The expected
 * order is setThumbnailContext or startThumbnailDownload, then load, then prepare (at 100%
 * buffering or right away in manual mode), and state changes made through transitionTo are
 * reported to the player.
 */
package com.telvanex.voplayer;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Message;
import android.os.Process;
import android.util.Pair;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.InterruptedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

class ScrubbingManager implements VOPlayer.OnBufferingUpdateListener {

	/**
	 * Value of Message.what on every message that transitionTo and postBitmap send to the player's
	 * event handler.
	 */
	private static final int REQ_CODE = 200;
	/**
	 * Segment number of the first thumbnail context, taken only while still 0; subtracting it from
	 * a segment number gives how many whole sheets lie before that segment.
	 */
	private Integer startNumber;
	/**
	 * URLs of sheets already fetched, plus those that failed during the retry pass; addSegments
	 * skips them so that a refresh does not queue them again.
	 */
	private ArrayList<String> requestedUrls;
	private String baseUrl;
	/**
	 * Sheets still to fetch: a task removes its segment on success, so in bulk mode an empty list
	 * means the download is COMPLETE.
	 */
	private ArrayList<Segment> segments;
	/**
	 * Set when a different context replaces an earlier one; it triggers refreshUrls in on-demand
	 * mode and a fresh download after COMPLETE in bulk DASH mode.
	 */
	private Boolean thumbnailsChanged;

	/* a webvtt video is considered to have uniform interval
	 * when all cues last the same duration
	 */
	private boolean uniformInterval;
	/**
	 * Keyed by cue position in ms (shifted by the seekable start for live DASH); for DASH all
	 * cells of one sheet share a single CueEntry.
	 */
	private Hashtable<Long, CueEntry> cueByTime;
	/**
	 * Undecoded image bytes per sheet, keyed by the segment's tileIndex; decoding happens on each
	 * lookup in decodeBitmap.
	 */
	private Hashtable<Integer, byte[]> bitmapCache;
	private ArrayList<CueEntry> cues;

	private Thread startThread;
	private Thread fetchThread;
	/**
	 * Condition on lock that prepare waits on until cues exist; the fetch thread signals it when
	 * it ends, and reset signals it and then sets it to null.
	 */
	private Condition dataReady;
	private final Lock lock;

	/**
	 * Kept so that ConnectionCloser can disconnect them; tileConnection only holds the connection
	 * most recently opened by any task.
	 */
	HttpURLConnection vttConnection;
	HttpURLConnection tileConnection;
	
	/**
	 * WEBVTT is chosen by load for an http URL while the type is undefined, and DASH by
	 * startThumbnailDownload or a load with no URL and no grid.
	 */
	public enum SourceType {
		
		UNDEFINED,
		WEBVTT,
		SERVER,
		DASH
	}
	
	/**
	 * load sets CONFIGURED, prepare moves through STARTING to CHECKED, the first fetched sheet
	 * gives AVAILABLE and an empty bulk queue gives COMPLETE; errors lead to NOT_AVAILABLE.
	 */
	public enum ManagerState {
		
		INIT,
		CONFIGURED,
		STARTING,
		CHECKED,
		AVAILABLE,
		COMPLETE,
		NOT_AVAILABLE,
		NETWORK_ERROR
	}
	
	/**
	 * Pairs a pool size with an Android thread priority passed to Process.setThreadPriority, where
	 * 19 is the least favourable and -4 more favourable than normal.
	 */
	public enum ThreadProfile {
		
		LOW(ScrubbingManager.LOW_TC, 19), 
		MEDIUM_LOW(ScrubbingManager.MEDIUM_LOW_TC, 19), 
		MEDIUM(ScrubbingManager.MEDIUM_TC, 0), 
		HIGH(ScrubbingManager.HIGH_TC, -4);
		
		/**
		 * Mutable and held by the shared enum constant, so the override from
		 * configuration.threadNumber stays on that constant for later runs.
		 */
		int threadCount;
		int threadPriority;
		
		private ThreadProfile(int tc, int tp) {
			this.threadCount = tc;
			this.threadPriority = tp;
		}
		
		/**
		 * Example: 6,000,000 is at least 5,000,000 and below 7,000,000, so MEDIUM_LOW; 12,000,000
		 * reaches HIGH.
		 */
		public static ThreadProfile getProfile(int bitrate) {
			if (bitrate < ScrubbingManager.LOW_BITRATE_LIMIT)
				return ScrubbingManager.ThreadProfile.LOW;
			else if (bitrate < ScrubbingManager.MEDIUM_BITRATE_LIMIT)
				return ScrubbingManager.ThreadProfile.MEDIUM_LOW;
			else if (bitrate < ScrubbingManager.HIGH_BITRATE_LIMIT)
				return ScrubbingManager.ThreadProfile.MEDIUM;
			else
				return ScrubbingManager.ThreadProfile.HIGH;
		}
	}
	
	/**
	 * cancel only raises a flag that the task polls between cells and cues; interrupting the
	 * thread is done separately through the Future.
	 */
	public interface CancellableTask extends Runnable {
		
		void cancel();
	}
	
	private ThreadProfile profile;
	/**
	 * Static and set by each load call, so all instances share the latest thread counts and
	 * bitrate limits.
	 */
	private static int LOW_TC;
	private static int MEDIUM_LOW_TC;
	private static int MEDIUM_TC;
	private static int HIGH_TC;
	private static int LOW_BITRATE_LIMIT;
	private static int MEDIUM_BITRATE_LIMIT;
	private static int HIGH_BITRATE_LIMIT;
	
	private ExecutorService executor;
	
	private TileGrid grid;
	/**
	 * Incremented once for each scheduler, task or fetch thread name built.
	 */
	private static int threadIdCounter;
	
	/**
	 * Shape of one sprite sheet: columns by rows cells, each showing timePerTile ms of content.
	 */
	private static class TileGrid {
		
		private int columns;
		private int rows;
		private int timePerTile;
	}
	
	private static int nextThreadId() {
		return threadIdCounter++;
	}
	
	/**
	 * One sprite sheet to fetch, with the timing needed to place each of its cells on the
	 * timeline.
	 */
	private class Segment {
		
		private String url;
		private long startTime;
		private long ptsOffset;
		private long duration;
		private int tileIndex;
		/**
		 * Start position findSegmentAt compares against; raised to periodStart plus seekOffset
		 * when that is later, for example tileIndex 4000 with periodStart 10000 and offset 0 gives
		 * 10000.
		 */
		private long adjustedIndex;
		/**
		 * Positions waiting for this sheet in on-demand mode; the task posts a bitmap for each of
		 * them when it ends.
		 */
		private List<Integer> pendingIndices;
		private boolean downloaded;
		private boolean downloading;
		/**
		 * -1 for template sheets; timeline sheets carry their absolute start here, which replaces
		 * the computed cell position.
		 */
		private long normalizedTime;
		private long periodStart;
		private long periodEnd;
		private long seekOffset;
		
		public Segment (String url, long startTime, long ptsOffset, long duration, int tileIndex, long periodStart, long periodEnd, long seekOffset){
			
			this.url = url;
			this.startTime = startTime;
			this.ptsOffset = ptsOffset;
			this.periodStart = periodStart;
			this.periodEnd = periodEnd;
			this.seekOffset = seekOffset;
			normalizedTime = -1;
			this.duration = duration;
			this.tileIndex = tileIndex;
			adjustedIndex = tileIndex;
			if (periodStart + seekOffset > adjustedIndex)
				adjustedIndex = periodStart + seekOffset; 
			downloading = false;
			downloaded =  false;
			pendingIndices = new ArrayList<Integer>();			
		}
		/**
		 * Used for timeline sheets and WebVTT sheets; no period bounds, so adjustedIndex equals
		 * tileIndex.
		 */
		public Segment (String url, long startTime, long normalizedTime, long duration, int tileIndex){
			
			this.url = url;
			this.startTime = startTime;
			ptsOffset = 0;
			periodStart = 0;
			periodEnd = 0;
			seekOffset = 0;
			this.normalizedTime = normalizedTime;
			this.duration = duration;
			this.tileIndex = tileIndex;
			adjustedIndex = tileIndex;
			downloading = false;
			downloaded =  false;
			pendingIndices = new ArrayList<Integer>();			
		}
	}
	
	/**
	 * For WebVTT there is one entry per cue with its crop rectangle; for DASH one entry is shared
	 * by every cell of a sheet and startTime then holds the cell duration, not a start.
	 */
	private class CueEntry {
		
		private int startTime;
		private int duration;
		private Rect cropRect;
		private String url;
		private Segment segment;		
	}
	
	/**
	 * Chooses the thread profile from the current bitrate, then either fetches all sheets in
	 * batches (bulk) or keeps one pool open for requestDownload (on demand).
	 */
	private class DownloadScheduler extends Thread {
		
		private final String threadName = "VOScrubbingManager#" + nextThreadId();
		private ArrayList<Segment> queue;
		/**
		 * Sheets not yet submitted in bulk mode; it can go negative after the last batch.
		 */
		private int remaining;
		
		/**
		 * Copies the list so that refreshUrlList can change the queue while tasks remove entries
		 * from segments.
		 */
		public DownloadScheduler(ArrayList<Segment> segments) {
			
			remaining = segments.size();
			
			queue = new ArrayList<Segment>();
			Iterator<Segment> i = segments.iterator();
			while (i.hasNext()) {
				
				queue.add(i.next());	
			}
		}

		@Override
		public void run() {
			
			try {

				int bitrate = player.getHttpStreamingCurrentBitrate();
				profile = ThreadProfile.getProfile(bitrate);
				// A configured count from 1 to 30 replaces the profile's default.
				if (configuration.threadNumber > 0 && 
						configuration.threadNumber <=30)
					profile.threadCount = configuration.threadNumber;
			} catch (IllegalStateException e) {

				transitionTo(ManagerState.NOT_AVAILABLE);
				return;
			}
			
			if (configuration.downloadOnDemand)
				runWebVttDownloads();
			else
				runDashDownloads();
		}
		
		/**
		 * Each round creates a pool of up to threadCount threads, submits that many queued sheets
		 * and waits for all of them before the next round. Example: 7 sheets with 3 threads give
		 * batches of 3, 3 and 1, with remaining going 7, 4, 1, -2.
		 */
		private void runDashDownloads() {

			try {

				int i = 0;
				pendingTasks = new Hashtable<Integer, Pair<CancellableTask, Future<?>>>();
				while (remaining > 0 && 
						(state == ManagerState.STARTING || state == ManagerState.CHECKED || 
						state == ManagerState.AVAILABLE || state == ManagerState.COMPLETE)) {
					
					int tcount;
					if (remaining >= profile.threadCount)
						tcount = profile.threadCount;
					else
						tcount = remaining;
					executor = Executors.newFixedThreadPool(tcount);
					remaining -= profile.threadCount;
					int j = 0;
					while (j < tcount && state != ManagerState.NETWORK_ERROR) {
						
						try {
							
							Segment s = queue.get(i);
							SegmentDownloadTask task = new SegmentDownloadTask(s, grid);
							// Tasks are registered by tileIndex so that cancelDownloads and reset
							// can cancel both the Future and the task flag.
							pendingTasks.put(s.tileIndex, new Pair<CancellableTask, Future<?>>(task, executor.submit(task)));
							j++;
							i++;
						} catch (Exception ex) {
							
							// retry the same tile while the failure count is low
							if (failureCount <= 20)
								continue;
							transitionTo(ManagerState.NOT_AVAILABLE);
							break;
						}
						catch (OutOfMemoryError e) {
							
							transitionTo(ManagerState.NOT_AVAILABLE);
						}
					}
					executor.shutdown();
					try {
						// Waits without a real time limit; an interrupt from cancelDownloads or
						// reset ends the scheduler here.
						executor.awaitTermination(Long.MAX_VALUE, TimeUnit.NANOSECONDS);
					} catch (InterruptedException e) {
						
						executor = null;
						return;
					}
					// One retry pass: once every sheet has been submitted and some failed, the
					// queue is reloaded from segments, which by then holds only the sheets that
					// did not succeed.
					if (segments.size() > 0 &&
							failureCount > 0 &&
							false == retryPending &&
							remaining <= 0) {
						retryPending = true;
						failureCount = 0;
						remaining = segments.size();
						queue.clear();
						Iterator<Segment> it = segments.iterator();
						while (it.hasNext()) {
							
							queue.add(it.next());
						}
						i=0;
					}
				}
			} catch (Exception ex) {
				
				return;
			}
		}
		
		/**
		 * Used for every on-demand source, DASH included: it only keeps a pool alive for
		 * requestDownload, polling the state every 100 ms and moving CHECKED to AVAILABLE.
		 */
		private void runWebVttDownloads() {
				
			try {

				pendingTasks = new Hashtable<Integer, Pair<CancellableTask, Future<?>>>();
				executor = Executors.newFixedThreadPool(profile.threadCount);
				while (state == ManagerState.STARTING || state == ManagerState.CHECKED || 
						state == ManagerState.AVAILABLE || state == ManagerState.COMPLETE) {

					if (state == ManagerState.CHECKED) {

						transitionTo(ManagerState.AVAILABLE);
						// Cleared after the transition, so the AVAILABLE message goes out at most
						// once and later moves are silent.
						notifyAvailable = false;
					}
					Thread.sleep(100);
				}
				executor.shutdown();
				try {
					executor.awaitTermination(Long.MAX_VALUE, TimeUnit.NANOSECONDS);
				} catch (InterruptedException e) {
					
					executor = null;
					return;
				}				
			} catch (Exception ex) {

				return;
			}
		}
		
		/**
		 * Maps a position to its sheet and records the position there. A sheet already being
		 * fetched just gains the waiter; with a free slot a task is submitted; with no slot only
		 * the newest position is remembered, and the one it replaces receives a null bitmap.
		 */
		public void requestDownload(int index, int timeOffset) {
			
			Segment segment = findSegmentAt(index, timeOffset);
			if (segment == null) {
				
				// No sheet covers the position, so the caller gets a null bitmap right away.
				postBitmap(index - timeOffset, null);
				return;
			}

			recordRequestIndex(segment, index - timeOffset);
			if (false == segment.downloading) {
				
				if (activeDownloads < profile.threadCount) {
						
					segment.downloading = true;					
					try {
						
						SegmentDownloadTask task = new SegmentDownloadTask(segment, grid);
						pendingTasks.put(segment.tileIndex, new Pair<CancellableTask, Future<?>>(task, executor.submit(task)));
					}
					catch (Exception e) {
						
						// The task constructor already counted the download, so a failed submit
						// takes it back.
						activeDownloads--;
						if (failureCount > 20)
							transitionTo(ManagerState.NOT_AVAILABLE);
						return;
					}
					catch (OutOfMemoryError e) {
						
						activeDownloads--;
						transitionTo(ManagerState.NOT_AVAILABLE);
						return;
					}
				} else {
					
					int pPos = -1;
					synchronized (ScrubbingManager.this) {

						if (pendingPosition != - 1 &&
								pendingPosition != index) {

							pPos = pendingPosition - pendingOffset;
							removeRequestIndex(pendingPosition, pendingOffset);
						}
						pendingPosition = index;
						pendingOffset = timeOffset;
					}
					if (pPos != -1)
						// the replaced pending position gets no bitmap
						postBitmap(pPos, null);
					return;
				}
			} else
				return;
		}
		
		/**
		 * Boxing the index makes List.remove act on the value, not on a list position.
		 */
		private void removeRequestIndex(int pPos, int timeOffset) {
			
			Segment segment = findSegmentAt(pPos, timeOffset);
			if (segment == null)
				return;
			Integer index = pPos - timeOffset;
			segment.pendingIndices.remove(index);
		}
		
		/**
		 * Returns the last queued sheet whose adjustedIndex is not above index, so the queue is
		 * expected in ascending order. Example with starts 0, 10000, 20000: index 15000 stops the
		 * loop at 2 and gives the second sheet; index -5 gives null; any index past the last start
		 * gives the last sheet. timeOffset does not change the search.
		 */
		private Segment findSegmentAt(int index, int timeOffset) {
			
			int i;
			int size = queue.size();
			if (size == 0)
				return null;
			Iterator<Segment> it = queue.iterator();
			for (i=0; it.hasNext(); i++) {
				
				Segment s = it.next();
				if (index < s.adjustedIndex)
					break;
			}				
			
			if (--i < 0 || i >= size)
				return null;
			else
				return queue.get(i);
		}

		/**
		 * Duplicates are ignored (Integer compared with int unboxes). Once more than 10 positions
		 * wait, the oldest is dropped with a null bitmap, so at most 11 remain.
		 */
		private void recordRequestIndex(Segment segment, int index) {
			
			Iterator<Integer> it = segment.pendingIndices.iterator();
			while (it.hasNext()) {
				
				Integer i = it.next();
				if (i == index)
					return;
			}
			if (segment.pendingIndices.size() > 10) {
				
				Integer i = segment.pendingIndices.iterator().next();
				segment.pendingIndices.remove(i);
				postBitmap(i, null);
			}
			segment.pendingIndices.add(index);
		}
		
		/**
		 * Clears the downloaded flag so the next seek to this position fetches the sheet again;
		 * used when its bytes leave the cache.
		 */
		public void markToDownload(int index, int timeOffset) {
			
			Segment segment = findSegmentAt(index, timeOffset);
			if (segment == null)
				return;
			segment.downloaded = false;
		}
		
		public boolean checkIfDownloaded(int index, int timeOffset) {
			
			Segment segment = findSegmentAt(index, timeOffset);
			if (segment == null)
				return false;
			return segment.downloaded;
		}			
		
		/**
		 * Appends the new sheets, then drops any whose tileIndex is below startSegment; a
		 * startSegment of 0 or less keeps them all.
		 */
		public void refreshUrlList(ArrayList<Segment> newSegments, int startSegment) {
			
			Iterator<Segment> it = newSegments.iterator();
			while (it.hasNext())  
				queue.add(it.next());
			if (startSegment > 0) {
				
				Iterator<Segment> i = queue.iterator();
				while (i.hasNext()) {

					Segment s = i.next();
					if (s.tileIndex < startSegment)
						i.remove();
				}
			}
		}
	}
	
	/**
	 * Fetches one sheet, caches its bytes, registers its cue positions, updates the manager state
	 * and, in on-demand mode, answers the positions waiting for it.
	 */
	private class SegmentDownloadTask implements CancellableTask {
		
		private Segment segment;
		private final TileGrid grid;
		private final String threadName = "VOScrubbingManager#" + nextThreadId();
		private InputStream is;
		private AtomicBoolean cancelled = new AtomicBoolean(false);

		public SegmentDownloadTask(Segment segment, TileGrid grid) {
			
			this.segment = segment;
			this.grid = grid;
			is = null;
			// Counted when built, not when run; each exit path of run subtracts it once.
			activeDownloads++;
		}
		
		@Override
		public void cancel() {
			
			this.cancelled.set(true);
		}
		
		@Override
		public void run() {
			
			synchronized (ScrubbingManager.this) {

				// Tasks still queued after a reset or failure end here without touching the
				// network.
				if (state != ManagerState.CHECKED &&
						state != ManagerState.AVAILABLE &&
						state != ManagerState.COMPLETE) {
					
					this.segment.downloading = false;
					activeDownloads--;
					return;
				}
			}

			Process.setThreadPriority(profile.threadPriority);
			
			URL url;
			HttpURLConnection connection;
			boolean fetchError = false;
			try {
				
				url = new URL(this.segment.url);
				connection = (HttpURLConnection) url.openConnection();
				tileConnection = connection;
				// An HTTP error counts as a failure; during the retry pass the sheet is also
				// dropped and marked as requested so it is not tried a third time.
				if (connection.getResponseCode() >= 400) {
					
					failureCount++;
					fetchError = true;
					if (true == retryPending) {
						
						segments.remove(segment);
						requestedUrls.add(this.segment.url);
					}
					// More than 20 failures in bulk mode stop all downloads; otherwise an empty
					// queue still counts as COMPLETE.
					if (failureCount > 20 && 
							false == configuration.downloadOnDemand) {
						
						cancelDownloads();
						transitionTo(ManagerState.NOT_AVAILABLE);
					}
					else if (segments.size() == 0) {
						
						transitionTo(ManagerState.COMPLETE);
						failureCount = 0;
						retryPending = false;
					}
					if (pendingTasks != null)
						pendingTasks.remove(Integer.valueOf(segment.tileIndex));
					segment.downloading = false;	
					activeDownloads--;
					return;
				}
				is = new BufferedInputStream(connection
						.getInputStream(), 8192);
				byte[] byteArray = readStreamInto(is);
				
				synchronized (bitmapCache) {
					
					// Bytes are stored before the cues are registered, so a lookup that finds a
					// cue can decode its sheet.
					bitmapCache.put(this.segment.tileIndex, byteArray);
				}
				
				if (false == this.cancelled.get() &&
						sourceType == SourceType.DASH &&
						is != null) {
					
				    // Cell position = (cell index + columns*rows*(segment number - startNumber)) *
				    // timePerTile + ptsOffset. Example: a 5x2 grid over 10000 ms gives 1000 ms per
				    // cell; the segment two after startNumber has 20 cells before it, so cell 3
				    // lands at 23000 + ptsOffset.
				    long currentRow = segment.startTime - startNumber;
				    long framesBeforeRow = (long) grid.columns * grid.rows * currentRow;
				    int index = 0;
				    CueEntry e = new CueEntry();
				    e.segment = segment;
				    if (segment.duration > 0)
				    	grid.timePerTile = (int) (segment.duration / ((long) grid.columns * grid.rows));
				    // The shared entry keeps the cell duration in startTime; decodeBitmap and
				    // getBitmapAt read it back from there.
				    e.startTime = grid.timePerTile;
		
				    for (int row = 0; false == this.cancelled.get() && row < grid.rows; row++) {
				    	
						for (int col = 0; false == this.cancelled.get() && col < grid.columns; col++) {
		
							synchronized (ScrubbingManager.this) {
								
								if (cueByTime != null) {
									
									long location;
									location = (index + framesBeforeRow) * grid.timePerTile;
									location += segment.ptsOffset; 
									if (segment.normalizedTime != -1)
										location = (long) index * grid.timePerTile + segment.normalizedTime;
									/* discard the cue if it does not overlap 
									 * with a valid position on the current period
									 */
									if (segment.periodEnd != 0 &&
											grid.rows * grid.columns > 1 &&
											(segment.periodEnd + segment.seekOffset <= location ||
											segment.periodStart + segment.seekOffset >= location + grid.timePerTile))
										index++;
									else {
										
										cueByTime.put(location, e);
										index++;
									}
								}
							}
						}
				    }
				} else if (false == this.cancelled.get() &&
						sourceType == SourceType.WEBVTT) {
					
					// Every cue naming this sheet's URL is tied to the segment and keyed by its
					// own start time.
					for (int i=0; false == this.cancelled.get() && i<cues.size(); i++) {
						
						CueEntry entry = cues.get(i);
						if (false == segment.url.equals(entry.url))
							continue;
						synchronized (ScrubbingManager.this) {
							
							if (cueByTime != null) {
								
								entry.segment = segment;
								cueByTime.put((long) entry.startTime, entry);
							}
						}
					}
				} else
					fetchError = true;
			} catch (InterruptedIOException e) {
				
				//ignore and terminate downloading tile
				fetchError = true;
			} catch (Exception e) {

				failureCount++;
				fetchError = true;
			}
			finally {
				
				if (false == this.cancelled.get() &&
						is != null) {
					
					try {
						
						is.close();
						is = null;
					} catch (IOException e) {

						// ignore
					}
				}
			}
			// Bookkeeping is skipped once the manager was reset or has failed.
			if (state != ManagerState.INIT &&
					state != ManagerState.NOT_AVAILABLE &&
					state != ManagerState.NETWORK_ERROR) {

				synchronized (ScrubbingManager.this) {

					/* Test if download was successful, disregard pending request 
					 * if an error a occurred or previous cycle was cancelled
					 */
					if (false == fetchError) {

						// Removing the sheet marks it done for the bulk loop; requestedUrls stops
						// addSegments from queuing it again.
						segments.remove(this.segment);
						requestedUrls.add(this.segment.url);
						if (state == ManagerState.CHECKED) {

							transitionTo(ManagerState.AVAILABLE);
							notifyAvailable = false;
						}
						// Only bulk mode completes here; in on-demand mode the segment list is not
						// expected to empty.
						if (true == segments.isEmpty() &&
								false == configuration.downloadOnDemand) {

							transitionTo(ManagerState.COMPLETE);
							failureCount = 0;
							retryPending = false;
						}
					}
					if (pendingTasks != null)
						pendingTasks.remove(Integer.valueOf(this.segment.tileIndex));
				}
			}
			activeDownloads--;
			// Runs whether or not the fetch succeeded: the sheet is marked downloaded and each
			// waiting position receives whatever getBitmapAt returns, which is null when nothing
			// was cached.
			if (configuration.downloadOnDemand) {
				
				// download tile on-demand
				segment.downloading = false;
				this.segment.downloaded = true;
				Iterator<Integer> it = this.segment.pendingIndices.iterator();
				while (it.hasNext()) {
					
					Integer index = it.next();
					Bitmap bmp = getBitmapAt(index);
					postBitmap(index, bmp);
				}
				this.segment.pendingIndices.clear();
				// The freed slot is used for the single remembered position, provided its sheet is
				// not downloaded yet.
				synchronized (ScrubbingManager.this) {
					
					if (pendingPosition != -1 &&
							false == scheduler.checkIfDownloaded(pendingPosition, pendingOffset)) {
						
						scheduler.requestDownload(pendingPosition, pendingOffset);
						pendingPosition = -1;
						pendingOffset = 0;
					}
				}
			}
			return;
		}
	}
	
	/**
	 * Fetches and parses the WebVTT file, following redirects; it signals dataReady when it ends
	 * on every path, so a prepare blocked on cues can resume.
	 */
	private class VttFetchThread extends Thread {
		
		private final String threadName = "VOScrubbingManager#" + nextThreadId();
		
		private final String vttUrl;
		
		public VttFetchThread(String url) {
			
			vttUrl = url;
		}
		
		@Override
		public void run() {
			

			InputStream is = null;
			final URL url;
			try {

				try {

					url = new URL(vttUrl);

					vttConnection = (HttpURLConnection) url.openConnection();
					vttConnection.setInstanceFollowRedirects(true);
					is = new BufferedInputStream(vttConnection.getInputStream(), 8192);

				} catch (Exception e) {
					
					transitionTo(ManagerState.NOT_AVAILABLE);
					return;
				}
				try {
					
					parseVtt(is);
					is.close();
					is = null;
					// Manual mode prepares right after parsing; otherwise onBufferingUpdate starts
					// preparation at 100% buffering.
					if (manualMode)
						prepare();
				} catch (IOException ex) {
					
					transitionTo(ManagerState.NOT_AVAILABLE);
					return;
				} catch (IllegalStateException ex) {
					
					// parseVtt throws this when the state is no longer CONFIGURED, so the thread
					// ends without changing state.
					return;
				}
				finally {
					
					if (null != is) {
						
						try {
							
							is.close();
						} catch (Exception e) {

						}
					}
				}
			} finally {
				
				// Signalling requires holding the lock the condition was created from.
				lock.lock();
				try {
					
					if (null != dataReady)
						// signal possible waiting for vtt data thread
						dataReady.signal();
				} finally {
					
					lock.unlock();
				}
			}
		}
	}
	
	/**
	 * Copies both connection fields when created, so later reassignments do not affect it, and
	 * disconnects them on its own thread.
	 */
	private class ConnectionCloser extends Thread {
		
		private HttpURLConnection vttConnection;
		private HttpURLConnection segmentConnection;
		
		public ConnectionCloser() {
			
			this.vttConnection = ScrubbingManager.this.vttConnection;
			this.segmentConnection = ScrubbingManager.this.tileConnection;
		}

		@Override
		public void run() {
			
			disconnectQuietly(vttConnection);
			disconnectQuietly(segmentConnection);
		}
	}
	
	/**
	 * Prepares only if the state is still CONFIGURED when the thread runs; failures are dropped.
	 */
	private class PrepareThread extends Thread {
		
		@Override
		public void run() {
			
			try {

				if (state == ManagerState.CONFIGURED)
					prepare();
			} catch (Exception ex) {
				
				return;
			}
		}
	}
	
	/**
	 * Assignments made directly in load, prepare and reset send no message; only transitionTo
	 * notifies the player.
	 */
	private ManagerState state = ManagerState.INIT;
	/**
	 * Failed sheet fetches; above 20 in bulk mode the manager becomes NOT_AVAILABLE. Zeroed by
	 * load, reset and COMPLETE.
	 */
	private int failureCount = 0;
	/**
	 * Position in ms below which cues and sheets are dropped for live streams; -1 when no such
	 * point exists.
	 */
	private int startSegment;

	/**
	 * Indices into the "CxR" grid spec split on "x".
	 */
	private static final int COLUMNS = 0;
	private static final int ROWS = 1;
	
	private final VOPlayer player;
	private VOPlayer.ThumbnailContext thumbnailContext;
	private VOPlayer.ScrubbingConfiguration configuration;
	private SourceType sourceType = SourceType.UNDEFINED;
	/**
	 * One-entry memo for decodeBitmap, keyed by the cue key of the last decode.
	 */
	private long lastBitmapTime = 0;
	private Bitmap lastBitmap = null;
	/**
	 * Gate the AVAILABLE and COMPLETE messages in transitionTo; notifyComplete is cleared for live
	 * and event streams.
	 */
	private boolean notifyAvailable;
	private boolean notifyComplete;
	/**
	 * True during the single retry pass of bulk mode.
	 */
	private boolean retryPending;
	private boolean manualMode;
	/**
	 * Cue key of the last bitmap returned by getBitmapAt; takeLastPosition reads and clears it.
	 */
	private int lastPosition = 0;
	private boolean hasTimeline;
	private DownloadScheduler scheduler;
	/**
	 * Start of the seekable range for live streams, otherwise 0; added to timeline times and
	 * period bounds.
	 */
	private int seekOffset = 0;
	
	private Hashtable<Integer, Pair<CancellableTask, Future<?>>> pendingTasks;
	/**
	 * The one position waiting for a free download slot, -1 when none.
	 */
	private int pendingPosition;
	private int pendingOffset;
	/**
	 * Tasks created and not yet finished, compared against threadCount before starting another.
	 */
	private int activeDownloads;
	
	/**
	 * Registers as buffering listener so automatic mode can start preparing; a null config gives
	 * automatic mode, bulk download and -1 cache size, which turns eviction off.
	 */
	public ScrubbingManager(VOPlayer mediaPlayer, VOPlayer.ScrubbingConfiguration config) {

		lock = new ReentrantLock();
		player = mediaPlayer;
		player.setOnBufferingUpdateListener(this);
		configuration = new VOPlayer.ScrubbingConfiguration();
		if (null != config)
			configuration = config;
		else {
			
			// set default values
			configuration.manualMode = false;
			configuration.downloadOnDemand = false;
			configuration.maximumCacheSize = -1;
		}
		manualMode = configuration.manualMode;
		thumbnailContext = null;
		thumbnailsChanged = Boolean.FALSE;
		startNumber = 0;
		requestedUrls = new ArrayList<String>();
		segments = new ArrayList<Segment>();
		cueByTime = new Hashtable<Long, CueEntry>();
		bitmapCache = new Hashtable<Integer, byte[]>();
		notifyAvailable = true;
		notifyComplete = true;
		retryPending = false;
		hasTimeline = false;
		startSegment = -1;
		activeDownloads = 0;
		pendingPosition = -1;
		pendingOffset = 0;
	}

	/**
	 * Interrupts the scheduler, cancels each Future with interruption and sets each task's flag,
	 * then drops the task table; the state is left as it is.
	 */
	public synchronized void cancelDownloads() {
		
		if (scheduler != null) {

			scheduler.interrupt();
			scheduler = null;
		}
		if (pendingTasks != null) {

			synchronized(pendingTasks) {

				Iterator<?> it = pendingTasks.keySet().iterator();
				while (it.hasNext()) {

					Integer key = (Integer) it.next();
					pendingTasks.get(key).second.cancel(true);
					pendingTasks.get(key).first.cancel();
				}
				pendingTasks.clear();
				pendingTasks = null;
					
			}
		}
		return;
	}
	
	/**
	 * Clears the flags, closes open connections on another thread and then tears down all download
	 * state through reset.
	 */
	public void restart() {
		
		state = ManagerState.INIT;
		sourceType = SourceType.UNDEFINED;
		notifyAvailable = true;
		notifyComplete = true;
		retryPending = false;
		new ConnectionCloser().start();
		stopStartThread();
		reset();
	}
	
	/** Thumbnail processing runs while its start thread is alive. */
	public boolean isProcessing() {
		return startThread != null && startThread.isAlive();
	}

	/** Thumbnails are not downloaded while disabled (during event playlists). */
	public void setEnabled(boolean enabled) {
		if (!enabled) {
			cancelDownloads();
		}
	}

	public ManagerState getState() {
		
		return state;
	}
	
	/**
	 * Stores the context and derives the live offset and startSegment. Example: a first timeline
	 * entry at 60000 after shifting and 5000 ms thumbnails give 60000 - 10000 = 50000; a start of
	 * 8000 is below 10000 and gives -1.
	 */
	public void setThumbnailContext(VOPlayer.ThumbnailContext info) {
		
		if (info != thumbnailContext && thumbnailContext != null)
			thumbnailsChanged = Boolean.TRUE;
		thumbnailContext = info;
		
		// Only the first context sets startNumber, so later cell positions stay on the same
		// numbering.
		if (startNumber == 0)
			startNumber = info.startNumber;
		int duration = player.getPrimaryDuration();
		// duration unknown (live stream): positions are shifted by the start of the seekable range
		seekOffset = 0;
		if (duration == 0) {
			
			int range[] = player.getHttpStreamingSeekableRange();
			seekOffset = range[0]; 
		}
		// start segment lies twice the thumbnail duration before the first position, -1 if that is before zero
		if (thumbnailContext.thumbnailTrackInfo.length > 0 && 
				thumbnailContext.thumbnailTrackInfo[0].nbSegmentsTimeline > 0) {
				
			hasTimeline = true;
			// Shifts each timeline entry of the given context in place by the seekable start.
			for (VOPlayer.ThumbnailSegmentTimeline t : thumbnailContext.thumbnailTrackInfo[0].thumbnailSegmentTimeline) 
				t.normalizedTime += seekOffset;
			long start = thumbnailContext.thumbnailTrackInfo[0].thumbnailSegmentTimeline[0].normalizedTime;
			long thumbDuration = 2 * info.durationMs;
			if (start >= thumbDuration)
				startSegment = (int) (start - thumbDuration);
			else
				startSegment = -1;
		} else if (duration == 0) {
			
			long start = seekOffset;
			long thumbDuration = 2 * info.durationMs;
			if (start >= thumbDuration)
				startSegment = (int) (start - thumbDuration);
			else
				startSegment = -1;
		}
		// In on-demand mode a changed context feeds new sheets to the running scheduler.
		if (true == configuration.downloadOnDemand && 
				thumbnailsChanged.booleanValue()) {
			
			refreshUrls(startSegment);
		}
		return;
	}

	/**
	 * Ignored after load has moved the state away from INIT, and for a null config.
	 */
	public void setConfiguration(VOPlayer.ScrubbingConfiguration config) {
		
		if (ManagerState.INIT == state) {
			
			if (null != config)
				configuration = config;
		}
	}
	
	private void disconnectQuietly(HttpURLConnection connection) {
		
		if (connection != null) {
			try {
				connection.disconnect();
			} catch (Exception e) {
			}
		}		
	}
	/**
	 * Puts the state back to INIT, wakes the fetch and prepare side, cancels tasks and the
	 * scheduler, and sets the shared collections to null.
	 */
	private synchronized void reset() {
		
		state = ManagerState.INIT;
		failureCount = 0;
		if (null != fetchThread) {
			
			fetchThread.interrupt();
			if (null != dataReady) {
				
				lock.lock();
				try {
					
					dataReady.signal();
				}
				finally {
					
					lock.unlock();
				}
				dataReady = null;
			}
			fetchThread = null;
		}
		if (pendingTasks != null) {

			synchronized(pendingTasks) {

				Iterator<?> it = pendingTasks.keySet().iterator();
				while (it.hasNext()) {

					Integer key = (Integer) it.next();
					pendingTasks.get(key).second.cancel(true);
					pendingTasks.get(key).first.cancel();
				}
			}
			pendingTasks.clear();
			pendingTasks = null;
		}
		if (scheduler != null) {

			scheduler.interrupt();
			scheduler = null;
		}
		if (segments != null) {
			
			segments.clear();
			segments = null;
		}
		if (requestedUrls != null) {

			requestedUrls.clear();
			requestedUrls = null;
		}
		
		stopStartThread();
		
		if (cueByTime != null) {
			
			cueByTime.clear();
			cueByTime = null;
		}
		if (bitmapCache != null) {
			
			bitmapCache.clear();
			bitmapCache = null;	
		}
		if (cues != null)
			cues.clear();
	}

	/**
	 * Interrupts only; it does not wait for the thread to end.
	 */
	private void stopStartThread() {
		
		if (startThread != null) {
			
			startThread.interrupt();
			startThread = null;
		}
	}
	/**
	 * Sets thread counts per bitrate band (1/2/3/5 on demand, 1/3/5/15 in bulk) and moves to
	 * CONFIGURED. A null URL and grid with no source type only marks DASH and returns to INIT; an
	 * http URL starts the WebVTT fetch, any other URL gives NOT_AVAILABLE, and manual DASH starts
	 * preparing at once.
	 */
	public void load(String url, TileGrid tilegrid) {
		
		synchronized(ScrubbingManager.this) {
			
			this.baseUrl = url;
			failureCount = 0;
			
			LOW_TC = 1;
			if (configuration.downloadOnDemand)
				MEDIUM_LOW_TC = 2;
			else
				MEDIUM_LOW_TC = 3;
			if (configuration.downloadOnDemand)
				MEDIUM_TC = 3;
			else
				MEDIUM_TC = 5;
			if (configuration.downloadOnDemand)
				HIGH_TC = 5;
			else
				HIGH_TC = 15;	
			LOW_BITRATE_LIMIT = 5000000;
			MEDIUM_BITRATE_LIMIT = 7000000;
			HIGH_BITRATE_LIMIT = 10000000;
			state = ManagerState.CONFIGURED;
			
			if (url == null &&
					tilegrid == null &&
					sourceType == SourceType.UNDEFINED) {
				
				state = ManagerState.INIT;
				sourceType = SourceType.DASH;
				return;
			}
			if (sourceType == SourceType.UNDEFINED) {
				
				if (url.startsWith("http")) {
					
					sourceType = SourceType.WEBVTT;
					cues = new ArrayList<CueEntry>();
					dataReady = lock.newCondition();
					fetchThread = new VttFetchThread(url);
					fetchThread.start();
				} else
					transitionTo(ManagerState.NOT_AVAILABLE);
			} else if (sourceType == SourceType.DASH && manualMode) {

				startThread = new PrepareThread();
				startThread.start();
			}
		}
	}

	/**
	 * Needs CONFIGURED, otherwise it reports NOT_AVAILABLE. DASH goes straight to CHECKED and
	 * builds sheets from the track; WebVTT waits for parsed cues and makes one sheet per run of
	 * cues sharing a URL. A non-empty list starts the scheduler.
	 */
	private synchronized void prepare() {
		
		final int dur;
		final boolean isEventPlaylist;

		if (state != ManagerState.CONFIGURED) {
			transitionTo(ManagerState.NOT_AVAILABLE);

			return;
		}
		state = ManagerState.STARTING;		
		retryPending = false;
		if (sourceType == SourceType.DASH) {

			state = ManagerState.CHECKED;
			dur = player.getPrimaryDuration();
			isEventPlaylist = player
					.isHttpStreamingEventPlaylistEnabled();
			// Live and event streams grow, so the COMPLETE message is held back.
			if (dur == 0)
				notifyComplete = false;
			else if (isEventPlaylist)
				notifyComplete = false;
			if (dur == 0)
				// live stream: drop cues older than the start segment
				evictOldSegments(startSegment);
			addSegments(startSegment, null);
		}
		else if (sourceType == SourceType.WEBVTT) {
			
			lock.lock();
			
			try {
				
				// Leaves the wait once cues exist, when a reset put the state back to INIT, or on
				// interrupt.
				while (cues.size() == 0) {
					
					if (null != dataReady) {
						
						if (ManagerState.INIT == state)
							break;
						dataReady.await();
					}
				}
			} catch (InterruptedException e) {
				
				/*NOP*/
			}
			finally {
				
				lock.unlock();
			}
	
			if (ManagerState.INIT == state)
				return;
			
			state = ManagerState.CHECKED;

			// Only consecutive repeats are merged: cue URLs A, A, B, A yield three sheets, each
			// indexed by the start of its first cue.
			String pattern = "";
			Iterator<CueEntry> it = cues.iterator();

			while (it.hasNext()) {

				CueEntry entry = it.next();
				String url = entry.url;
				if (url == null || url.equals(pattern))
					continue;
				pattern = url;
				Segment s = new Segment(url, 0, -1, -1, entry.startTime);
				segments.add(s);
			}
		}
		if (ManagerState.INIT == state) 
			// reset while preparing
			return;
		final int tileCount = segments.size();
		if (tileCount > 0) {
			
			scheduler = new DownloadScheduler(segments);
			scheduler.start();
		} else
			state = ManagerState.COMPLETE;
	}

	/**
	 * Removes cue entries keyed below startSegment along with their sheet bytes, and forgets their
	 * URLs so that they can be queued again.
	 */
	private void evictOldSegments(int startSegment) {
		
		if (cueByTime != null) {
			
			lock.lock();
			try {
				
				synchronized (cueByTime) {

					Set<Map.Entry<Long, CueEntry>> entries = cueByTime.entrySet();
					Iterator<Map.Entry<Long, CueEntry>> it = entries.iterator();
					while (it.hasNext()) {

						Map.Entry<Long, CueEntry> entry = it.next();
						if (entry.getKey() < startSegment) {

							CueEntry e = entry.getValue();
							synchronized (bitmapCache) {

								bitmapCache.remove(Integer.valueOf(e.segment.tileIndex));
								requestedUrls.remove(e.segment.url);
							}
							it.remove();
						}
					}
				}
			} catch (Exception ex) {

				return;
			} finally {

				lock.unlock();
			}
		}
	}
	
	/**
	 * Drops queued sheets below startSegment, then adds one sheet per timeline entry or per
	 * template page, skipping URLs already requested or queued; ns, when given, collects the new
	 * ones for the scheduler.
	 */
	private void addSegments(int startSegment, ArrayList<Segment> ns) {
		
		Iterator<Segment> it = segments.iterator();
		while (it.hasNext()) {
			
			Segment s = it.next();
			if (s.tileIndex < startSegment)
				it.remove();
		}
		if (true == hasTimeline) {
			
			VOPlayer.ThumbnailTrackInfo trackInfo = thumbnailContext.thumbnailTrackInfo[0];
			VOPlayer.ThumbnailSegmentTimeline[] sa = trackInfo.thumbnailSegmentTimeline;
			for (VOPlayer.ThumbnailSegmentTimeline t : sa) {
				
				boolean skipUrl = false;
				String url = buildSegmentUrl(trackInfo.thumbnailURL, t.number, t.startTime);
				if (requestedUrls.contains(url) || (false == isNewUrl(url)))
					skipUrl = true;
				if (skipUrl)
					continue;
				int tileIndex = computeSegmentIndex(t.startTime, t.normalizedTime, 0, t.duration, grid);
				Segment s = new Segment(url, t.startTime, t.normalizedTime, t.duration, tileIndex);
				segments.add(s);
				if (null != ns)
					ns.add(s);
			}
		} else {
			
			VOPlayer.ThumbnailTrackInfo trackInfo = thumbnailContext.thumbnailTrackInfo[0];
			VOPlayer.ThumbnailSegmentTemplate[] sa = trackInfo.thumbnailSegmentTemplate;
			String url = null;
			for (VOPlayer.ThumbnailSegmentTemplate t : sa) {
				
				// only the first page of a template is compared with the last url of the previous one
				String prevUrl = url;
				url = null;
				for (int i=0; i < t.numberPages; i++) {
					
					boolean skipUrl = false;
					// Template pages number from the template's startNumber: page i substitutes
					// startNumber + i into the URL given to load.
					url = buildSegmentUrl(baseUrl, t.startNumber + i, 0);
					if (requestedUrls.contains(url) || false == isUniqueUrl(url, prevUrl))
						skipUrl = true;
					prevUrl = null;
					if (skipUrl)
						continue;
					int tileIndex = computeSegmentIndex(t.startNumber + i, -1, t.ptsOffset, t.duration, grid);
					Segment s = new Segment(url, t.startNumber + i, t.ptsOffset, t.duration, tileIndex, t.periodStartTime, t.periodEndTime, seekOffset);
					segments.add(s);
					if (null != ns)
						ns.add(s);
				}
			}
		}
		return;
	}

	/**
	 * With prevUrl null, true only when no queued sheet has this URL. With prevUrl set, the result
	 * is false only when url equals prevUrl and at least two queued sheets carry it; one copy or a
	 * different prevUrl gives true.
	 */
	private boolean isUniqueUrl(String url, String prevUrl) {
		
		int count = 0;
		boolean foundUrl = false;
		boolean secondPass = false;
		Iterator<Segment> it = segments.iterator();
		while (it.hasNext()) {
			
			Segment s = it.next();
			if (false == s.url.equals(url))
				continue;
			else if (null == prevUrl) {
				
				foundUrl = true;
				break;
			}
			else {
				
				if (prevUrl.equals(url))
					secondPass = true;
				break;
			}
		}
		if (true == secondPass) {
			
			Iterator<Segment> i = segments.iterator();
			while (i.hasNext()) {

				Segment s = i.next();
				if (false == s.url.equals(url))
					continue;
				else {

					count++;
					if (count == 2)
						break;
				}
			}
			if (count != 1)
				foundUrl = true;
		}
		
		return false == foundUrl;
	}

	/**
	 * True when no queued sheet has the URL.
	 */
	private boolean isNewUrl(String url) {
		
		boolean foundUrl = false;
		Iterator<Segment> it = segments.iterator();
		while (it.hasNext()) {
			
			Segment s = it.next();
			if (false == s.url.equals(url))
				continue;
			else {
				
				foundUrl = true;
				break;
			}
		}
		return false == foundUrl;
	}

	/**
	 * Same formula as the task's cell position with cell index 0, so the sheet index is the
	 * position of its first cell; timeline sheets return normalizedTime as it is. Example:
	 * startNumber 1, number 3, 5x2 grid over 20000 ms gives 2000 per cell, 20 cells before it, so
	 * 40000 + ptsOffset.
	 */
	private int computeSegmentIndex(long normalizedStartTime, long normalizedTime, long ptsOffset, long duration, TileGrid grid) {
		int index;
	    long currentRow = normalizedStartTime - startNumber;
	    long framesBeforeRow = (long) grid.columns * grid.rows * currentRow;
	    if (duration > 0)
	    	grid.timePerTile = (int) (duration / ((long) grid.columns * grid.rows));
		long location = (framesBeforeRow) * grid.timePerTile;
		location += ptsOffset; 
	    index = (int) (normalizedTime == -1 ? location : normalizedTime);
	    return index;
	}
	

	/**
	 * Fills $Number$, plus $Time$ for timelines; a template "img_$Number$.jpg" with position 7
	 * gives "img_7.jpg". A missing grid or base, or a non-DASH source, reports NOT_AVAILABLE and
	 * returns null.
	 */
	private String buildSegmentUrl(String baseUrl, long position, long startTime) {
		
		if (null == grid ||
				null == baseUrl ||
				sourceType != SourceType.DASH) {
			
			transitionTo(ManagerState.NOT_AVAILABLE);
			return null;
		}
		String url;
		if (hasTimeline)
			url = baseUrl.replace("$Time$", Long.toString(startTime)).replace(
					"$Number$", Long.toString(position));
		else
			url = baseUrl.replace("$Number$", Long.toString(position));
		return url;
	}

	/**
	 * 
	 * @param index
	 *            the position of the requested thumbnail
	 * @return the thumbnail Bitmap, extracted from the sprite. If the bitmap is
	 *         not downloaded, an intermediate position is requested or the
	 *         thumbnails are downloaded on demand, a null value will be returned.
	 * 
	 */
	public Bitmap getBitmap(int index) {
		
		// In on-demand mode bitmaps arrive only by message through seek.
		if (configuration.downloadOnDemand)
			return null;
		else
			return getBitmapAt(index);
	}
	/**
	 * Finds the cue key for a position, decodes that cell and scales it. For DASH, live positions
	 * are first shifted by the seekable start.
	 */
	public Bitmap getBitmapAt(int index) {

		// extract bitmap from tile
		Bitmap bitmap = null;
		int timeOffset = 0;
		long maxKey;
		if (sourceType == SourceType.DASH) {

			if (null == grid)
				return null;
			
			int duration = player.getPrimaryDuration();
			if (duration == 0) {
				
				int range[] = player.getHttpStreamingSeekableRange();
				timeOffset = range[0];
				index += timeOffset;
			}
			lock.lock();
			try {
			synchronized (cueByTime) {

				Set<Long> keys = cueByTime.keySet();
				Iterator<Long> it = keys.iterator();
				// With no key at or below the position, the key stays 0.
				maxKey = 0;
				while (it.hasNext()) {

					long key = it.next();
					if (index >= key && key >= maxKey)
						maxKey = key;
				}
			}
			} finally {
				lock.unlock();
			}
			// discard positions too far from the closest cue
			long duree = thumbnailContext.durationMs;
			if (cueByTime != null) {
			
				CueEntry e = cueByTime.get(maxKey);
				// For DASH the entry's startTime is the cell duration, so a position more than two
				// cells past its key gets no bitmap. Example: keys 0, 2000, 4000 with 2000 ms
				// cells: 4500 uses 4000, while 9000 is 5000 past it and returns null.
				if (null != e)
					duree = e.startTime;
			}
			if ((index - maxKey) > 2 * duree) {

				lastPosition = 0;
				return null;
			}

		} else if (uniformInterval &&
				sourceType == SourceType.WEBVTT) {
			
			// Equal cue lengths allow arithmetic lookup: a duration of 5000 and a position of
			// 12300 give 2 whole cues and key 10000, which matches cue starts only when they are
			// whole multiples of that duration.
			long nbFiles;
			if (cues.size() > 0) {
				
				nbFiles = (long) Math.floor(index / cues.get(0).duration); 
				maxKey = cues.get(0).duration * nbFiles;
			}
			else
				return null;
		} else if (sourceType == SourceType.WEBVTT) {
			
			// Strict comparisons: a position exactly on a cue start resolves to the previous cue.
			maxKey = 0;
			lock.lock();
			try {
			synchronized (cueByTime) {

				Set<Long> keys = cueByTime.keySet();
				Iterator<Long> it = keys.iterator();
				while (it.hasNext()) {

					long key = it.next();
					if (index > key &&
							key > maxKey)
						maxKey = key;
				}
			}
			} finally {
				lock.unlock();
			}
		} else
			return null;
		if (cueByTime != null)
			bitmap = decodeBitmap(cueByTime.get(maxKey), maxKey, timeOffset);
		// Once every sheet is in, a position still inside the media falls back to the last cue.
		if (bitmap == null &&
				sourceType == SourceType.WEBVTT &&
				state == ManagerState.COMPLETE &&
				index <= player.getPrimaryDuration()) {
			
			int size = cues.size();
			maxKey = cues.get(size - 1).startTime;
			bitmap = decodeBitmap(cueByTime.get(maxKey), maxKey, timeOffset);
		}
		if (bitmap != null) {
			
			// Live positions go back to player-relative time before being stored in lastPosition.
			if (sourceType == SourceType.DASH && 
					player.getPrimaryDuration() == 0)
				maxKey -= timeOffset;
			// The factor from getVolumeLevel above 1 shrinks the height, below 1 the width: a
			// 160x90 cell gives 160x45 at 2 and 80x90 at 0.5; 1 keeps the size.
			float zoom = player.getVolumeLevel();
			int outWidth = 0;
			int outHeight = 0;
			outWidth = bitmap.getWidth();
			outHeight = bitmap.getHeight();
			if (zoom > 1)
				outHeight = (int) (outHeight / zoom);
			else
				outWidth = (int) (outWidth * zoom);
			if (zoom != 1.0f) {
				
				Bitmap sized = Bitmap.createScaledBitmap(bitmap, outWidth,
						outHeight, false);
				bitmap = sized;
			}
			lastPosition = (int) (maxKey);
		}
		return bitmap;
	}
	
	/**
	 * Returns the last position once; a second call without a new bitmap gives 0.
	 */
	public int takeLastPosition() {
		
		int p = lastPosition;
		lastPosition = 0;
		return p;
	}

	/**
	 * Serves the memo when the key repeats; otherwise decodes the whole sheet for the cue's
	 * segment and cuts the one cell. DASH finds the cell whose computed position equals maxKey;
	 * WebVTT uses the cue whose start equals maxKey. The sheet is recycled unless createBitmap
	 * returned the sheet itself, which happens when the crop covers it whole.
	 */
	public Bitmap decodeBitmap(CueEntry entry, long maxKey, int timeOffset) {

		byte[] bmpData = null;

		if (maxKey == lastBitmapTime &&
				null != lastBitmap)
			return lastBitmap;
		Bitmap sheet = null;
		Bitmap bitmap = null;
		Boolean shouldBeRecycled = Boolean.TRUE;
		try {

			if (entry != null) {

				synchronized (bitmapCache) {

					bmpData = bitmapCache.get(Integer
							.valueOf(entry.segment.tileIndex));
					if (bmpData != null)
						sheet = BitmapFactory.decodeByteArray(bmpData, 0,
								bmpData.length);
				}
			}

			if (sheet != null) {

				if (sourceType == SourceType.DASH) {

					float cellWidth = (float) sheet.getWidth()
							/ grid.columns;
					float cellHeight = (float) sheet.getHeight()
							/ grid.rows;
					int index = 0;
					int row, col;

			        long currentRow = entry.segment.startTime - startNumber;
			        long framesBeforeRow = (long) grid.columns * grid.rows * currentRow;

					if (entry.segment.duration > 0) {

						// Stores the cell duration in the entry again, as the download task does.
						entry.startTime = (int) (entry.segment.duration / ((long) grid.columns * grid.rows));
					}

					for (row = 0; row < grid.rows; row++) {

						for (col = 0; col < grid.columns; col++) {

							long location = (index + framesBeforeRow) * entry.startTime;
							location += entry.segment.ptsOffset;
							if (entry.segment.normalizedTime != -1)
								location = (long) index * entry.startTime
										+ entry.segment.normalizedTime;
							if (location != maxKey) {

								index++;
								continue;
							}
							bitmap = Bitmap.createBitmap(sheet,
									(int) (cellWidth * col),
									(int) (cellHeight * row),
									(int) cellWidth, (int) cellHeight);
							if (bitmap == sheet)
								shouldBeRecycled = Boolean.FALSE;
							// Moves row past the last row so the outer loop also ends.
							row = grid.rows + 1;
							break;
						}
					}
				} else if (sourceType == SourceType.WEBVTT) {

					// iterate through the decoded cues
					Iterator<CueEntry> it = cues.iterator();
					while (it.hasNext()) {

						CueEntry e = it.next();
						// The rectangle's right and bottom hold width and height from #xywh, so
						// left+width must fit within the sheet width.
						if (maxKey == e.startTime &&
								e.cropRect.left + e.cropRect.right <= sheet
										.getWidth() &&
								e.cropRect.top + e.cropRect.bottom <= sheet
										.getHeight()) {

							bitmap = Bitmap.createBitmap(sheet,
									e.cropRect.left, e.cropRect.top,
									e.cropRect.right, e.cropRect.bottom);
							break;
						}
					}
				}
			} else if (configuration.downloadOnDemand &&
					scheduler != null) {

				// sprite not in cache: schedule its segment for download
				scheduler.markToDownload((int) maxKey, timeOffset);
			}
		} catch (Exception e) {

			// no thumbnail when the sprite cannot be decoded or cut
		} finally {

			if (sheet != null) {

				if (true == shouldBeRecycled.booleanValue())
					sheet.recycle();
			}
		}
		// The memo is updated with null results too, but a null is never served from it.
		lastBitmapTime = maxKey;
		lastBitmap = bitmap;
		return bitmap;
	}
	
	public boolean isManualModeEnabled() {
		
		return manualMode;
	}

	/**
	 * In automatic mode the first 100% buffering report while CONFIGURED starts preparation on its
	 * own thread.
	 */
	@Override
	public void onBufferingUpdate(VOPlayer mp, int percent) {

		if (manualMode == false &&
				percent == 100 &&
				state == ManagerState.CONFIGURED) {
			
			startThread = new PrepareThread();
			startThread.start();
		}
	}

	/**
	 * A manually given file URL is loaded as WebVTT; otherwise the DASH grid is read from the
	 * track value: "5x2" gives 5 columns and 2 rows, "4" gives 4x1, and anything unparsable 1x1.
	 * timePerTile is durationMs over the cell count, such as 10000 over 10 cells giving 1000.
	 */
	public void startThumbnailDownload(boolean manual) {
	
		/* extract URL from file content if specified manually */
		if (configuration.manualMode == true &&
				configuration.fileUrl != null) {
			
			load(configuration.fileUrl, null);
		} else if (null != thumbnailContext &&
				null != thumbnailContext.thumbnailTrackInfo &&
				0 != thumbnailContext.thumbnailTrackInfo.length) {
			
			manualMode = manual;
			thumbnailsChanged = Boolean.FALSE;
			if (grid == null) 
				grid = new TileGrid();
			if (sourceType == SourceType.UNDEFINED)
				sourceType = SourceType.DASH;
			VOPlayer.ThumbnailTrackInfo thumbnailTrack = thumbnailContext.thumbnailTrackInfo[0];
			String sizeSpec = thumbnailTrack.value;
			String strings[] = sizeSpec.split("x");
			try {
				
				if (strings.length == 2) {
					
					grid.columns = Integer.parseInt(strings[COLUMNS], 10);
					grid.rows = Integer.parseInt(strings[ROWS], 10);
				} else {
					
					grid.columns = Integer.parseInt(sizeSpec, 10);
					grid.rows = 1;
				}
			} catch (Exception ex) {
				
				grid.columns = 1;
				grid.rows = 1;
			}
	
			grid.timePerTile = Math.round((float) thumbnailContext.durationMs / (grid.columns * grid.rows));
			load(thumbnailTrack.thumbnailURL, grid);
		}
	}

	/**
	 * Needs CONFIGURED, otherwise it throws IllegalStateException. The first line must be exactly
	 * WEBVTT; each timing line is followed by a "name#xywh=x,y,w,h" line. Example: "00:01:05.500
	 * --> 00:01:10.500" gives start 65500 and duration 5000. Any malformed cue reports
	 * NOT_AVAILABLE and stops.
	 */
	private void parseVtt(InputStream is) throws IOException {
		
		String line;
		CueEntry cueEntry = null;
		int startIndex = -1;
		int i = 0;
		uniformInterval = true;
		BufferedReader reader = new BufferedReader(new InputStreamReader(is));
		boolean isHeaderLine = true;
		boolean tagFound = false;
		try {
		
			if (state != ManagerState.CONFIGURED) {
				
				throw new IllegalStateException("ScrubbingManager state invalid");
			}
			line = reader.readLine();
			while (null != line) {

				if (isHeaderLine) {

					if (!line.equals("WEBVTT")) {

						transitionTo(ManagerState.NOT_AVAILABLE);
						return;
					}
					isHeaderLine = false;
				}
				if (line.isEmpty()) {

					line = reader.readLine();
					continue;
				}
				if (line.contains(" --> ")) {

					cueEntry = new CueEntry();
					String cueTiming[] = line.split(" --> ");
					if (cueTiming.length != 2) {

						transitionTo(ManagerState.NOT_AVAILABLE);
						return;
					}
					String startTimeString = cueTiming[0];
					String endTimeString = cueTiming[1];
					String startSub[] = startTimeString.split("\\.");
					startTimeString = startSub[0];
					String timingArray[] = startTimeString.split(":");
					if (startSub.length != 2 || timingArray.length != 3) {

						transitionTo(ManagerState.NOT_AVAILABLE);
						return;
					}
					int timeValue = Integer.parseInt(timingArray[0]);
					int startTimeValue = timeValue * 3600 * 1000;
					timeValue = Integer.parseInt(timingArray[1]);
					startTimeValue += timeValue * 60 * 1000;
					timeValue = Integer.parseInt(timingArray[2]);
					startTimeValue += timeValue * 1000;
					timeValue = Integer.parseInt(startSub[1]);
					startTimeValue += timeValue;
					String endSub[] = endTimeString.split("\\.");
					String endTimeSring = endSub[0];
					String endTiming[] = endTimeSring.split(":");
					timeValue = Integer.parseInt(endTiming[0]);
					int endTimeValue = timeValue * 3600 * 1000;
					timeValue = Integer.parseInt(endTiming[1]);
					endTimeValue += timeValue * 60 * 1000;
					timeValue = Integer.parseInt(endTiming[2]);
					endTimeValue += timeValue * 1000;
					timeValue = Integer.parseInt(endSub[1]);
					endTimeValue += timeValue;
					int duration = endTimeValue - startTimeValue;
					// Each cue's length is compared with the first one; any difference turns off
					// arithmetic lookup.
					if (startIndex == -1) {

						startIndex = duration;
					} else if (startIndex != duration)
						uniformInterval = false;
					cueEntry.duration = duration;
					cueEntry.startTime = startTimeValue;
					tagFound = true;
				} else if (true == tagFound) {

					String pair[] = line.split("#xywh=");
					if (pair.length != 2) {

						transitionTo(ManagerState.NOT_AVAILABLE);
						return;
					}
					String urlWithLabel = pair[0];
					if (urlWithLabel.startsWith("http"))
						cueEntry.url = urlWithLabel;
					else {

						// A relative name replaces the last path component of the WebVTT URL given
						// to load.
						String segments[] = baseUrl.split("/");
						StringBuilder sbUrl = new StringBuilder(segments[0]);
						sbUrl.append("/");
						for (i = 1; i < segments.length - 1; i++) {

							sbUrl.append(segments[i]);
							sbUrl.append("/");
						}
						sbUrl.append(urlWithLabel);
						cueEntry.url = sbUrl.toString();
					}
					String rectString = pair[1];
					String coords[] = rectString.split(",");
					if (coords.length != 4) {

						transitionTo(ManagerState.NOT_AVAILABLE);
						return;
					}
					cueEntry.cropRect = new Rect();
					cueEntry.cropRect.set(Integer.parseInt(coords[0]),
							Integer.parseInt(coords[1]),
							Integer.parseInt(coords[2]),
							Integer.parseInt(coords[3]));
					cues.add(cueEntry);
					tagFound = false;
				}
				line = reader.readLine();
			}
		} finally {
			
			try {
				
				reader.close();
			} catch (Exception ex) {
				
				// NOP
			}
		}
	}
	
	/**
	 * Reads the whole response into memory in 1 KB chunks until end of stream.
	 */
	private byte[] readStreamInto(InputStream is) throws IOException {
		
	    int nRead;
	    byte[] data = new byte[1024];
	    ByteArrayOutputStream buffer = new ByteArrayOutputStream();
	    while ((nRead = is.read(data)) != -1)
		    buffer.write(data, 0, nRead);
	    return buffer.toByteArray();
	}
	
	/**
	 * Repeating the current state does nothing, and NOT_AVAILABLE is refused while in INIT.
	 * AVAILABLE and COMPLETE messages depend on their notify flags, and other states send the
	 * message with arg2 as obtained. A COMPLETE in bulk DASH mode after a context change starts a
	 * new download.
	 */
	private void transitionTo(ManagerState newState) {
		
		final Message message;
		boolean willSignalState = true;

		if (state == newState)
			/* state already set */
			return;
		if (ManagerState.INIT == state &&
				ManagerState.NOT_AVAILABLE == newState)
			/* not accepted, manager requires explicit reset */
			return;
		state = newState;
		message = this.player.eventHandler.obtainMessage();
		message.what = REQ_CODE;
		message.arg1 = 17000;
		switch (newState) {
			
		case AVAILABLE:
			message.arg2 = 17001;
			willSignalState = notifyAvailable;
			break;
		case COMPLETE:
			if (sourceType == SourceType.DASH &&
					true == thumbnailsChanged.booleanValue() &&
					false == configuration.downloadOnDemand) {
			
				startThumbnailDownload(true);
			}
			willSignalState = notifyComplete;
			message.arg2 = 17002;
			break;
		case NOT_AVAILABLE:
			message.arg2 = 17003;
			break;
		default:
			;
		}
		if (true == willSignalState)
			this.player.eventHandler.sendMessage(message);
	}
	
	/**
	 * 17005 carries a bitmap and 17006 reports that none is available; the index is passed through
	 * unchanged.
	 */
	private void postBitmap(int index, Bitmap bmp) {
		
		final Message message;

		message = this.player.eventHandler.obtainMessage();
		message.what = REQ_CODE;
		message.arg1 = 17000;
		if (bmp != null)
			message.arg2 = 17005;
		else
			message.arg2 = 17006;
		message.obj = new VOPlayer.ScrubbingBitmap(index, bmp);
		this.player.eventHandler.sendMessage(message);
	}
	
	/**
	 * Under the instance lock, evicts old live cues, adds new sheets from the current context and
	 * hands them to a running scheduler.
	 */
	private void refreshUrls(int startSegment) {
		
		ArrayList<Segment> ns = new ArrayList<Segment>();

		synchronized (ScrubbingManager.this) {

			if (sourceType == SourceType.DASH) {
				
				int duration = player.getPrimaryDuration();
				if (duration == 0)
					// live stream: drop cues older than the start segment
					evictOldSegments(startSegment);
				addSegments(startSegment, ns);
				if (null != scheduler) {
					
					scheduler.refreshUrlList(ns, startSegment);
				}
			}
		}
		return;
	}
	
	/**
	 * On demand, the position is shifted by the live offset, the cache is trimmed around it, and
	 * the sheet is either requested or, if already there, answered at once. In bulk mode the
	 * bitmap is computed here and posted.
	 */
	public void seek(int position) {
		
		if (configuration.downloadOnDemand) {
			
			int timeOffset = 0;
			if (sourceType == SourceType.DASH &&
					player.getPrimaryDuration() == 0) {
				
				int range[] = player.getHttpStreamingSeekableRange();
				timeOffset = range[0];
			}
			evictCache(position + timeOffset, timeOffset);
			if (scheduler != null &&
					scheduler.checkIfDownloaded(position + timeOffset, timeOffset) == false)
				scheduler.requestDownload(position + timeOffset, timeOffset);
			else
				postBitmap(position, getBitmapAt(position));
		}
		else
			postBitmap(position, getBitmapAt(position));
	}

	/**
	 * A negative limit turns eviction off. While the bytes exceed the limit, the sheet whose key
	 * is farthest from the position is removed and marked for download again, but the last sheet
	 * is kept. Example: three 60 KB sheets at 0, 10000 and 20000, a 100 KB limit and position
	 * 18000 remove 0, then 10000.
	 */
	public void evictCache(int position, int timeOffset) {
		
		int maxCacheSize = configuration.maximumCacheSize;
		if (maxCacheSize < 0)
			return;
		synchronized (bitmapCache) {

			int actualCacheSize = 0;
			Iterator<Integer> keys = bitmapCache.keySet().iterator();
			while (keys.hasNext()) {

				int key = keys.next();
				byte[] entry = bitmapCache.get(key);
				actualCacheSize += entry.length;
			}

			while (actualCacheSize > maxCacheSize &&
					!bitmapCache.isEmpty()) {
				
				int idx;
				int imin;
				Set<Integer> keySet = bitmapCache.keySet();
				Iterator<Integer> bmpIt = keySet.iterator();
				imin = bmpIt.next();
				idx = imin > position ? imin - position : position - imin;
				while (bmpIt.hasNext()) {

					int key = bmpIt.next();
					int diff = key > position ? key - position : position - key;
					if (diff > idx) {

						imin = key;
						idx = diff;
					}
				}
				
				/* Do not evict last segment */ 
				if (imin != -1 &&
						bitmapCache.size() > 1) {
					
					if (scheduler != null)
						scheduler.markToDownload(imin, timeOffset);
					byte[] ti = bitmapCache.get(imin);
					if (ti == null)
						break;
					actualCacheSize -= ti.length;
					bitmapCache.remove(imin);
				} else
					break;
			}
		}
		return;
	}

	/**
	 * Can only turn COMPLETE messages back on, and only for DASH.
	 */
	public void setNotifyComplete(boolean notify) {
		
		if (sourceType == SourceType.DASH && true == notify)
			notifyComplete = true;
	}
}
