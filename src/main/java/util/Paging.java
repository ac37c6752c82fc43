/*
 * Builds an HTML pager: ceiling-divides the row count into pages, picks the block of links that
 * holds the current page, and appends numbered links with the current page in bold, plus arrows to
 * the neighbouring blocks.
 */
package util;

public class Paging {
	// blockList rows a page, blockPage page links a block; each link is pageURL?page=N
	public static String getPaging(String pageURL, int nowPage, int rowTotal, int blockList, int blockPage) {
		int totalPage = rowTotal / blockList;
		if (rowTotal % blockList != 0) totalPage++;
		// For example, nowPage 7 with blockPage 5 gives startPage 6.
		int startPage = (nowPage - 1) / blockPage * blockPage + 1;
		int endPage = Math.min(startPage + blockPage - 1, totalPage);

		StringBuffer sb = new StringBuffer();
		if (startPage > 1) {
			sb.append("<a href='" + pageURL + "?page=" + (startPage - 1) + "'>◀</a>");
		}
		for (int i = startPage; i <= endPage; i++) {
			if (i == nowPage) {
				sb.append(" <b>" + i + "</b>");
			} else {
				sb.append(" <a href='" + pageURL + "?page=" + i + "'>" + i + "</a>");
			}
		}
		if (endPage < totalPage) {
			sb.append(" <a href='" + pageURL + "?page=" + (endPage + 1) + "'>▶</a>");
		}
		return sb.toString();
	}
}
