/*
 * Checks the HTML page links that Paging.getPaging builds for a first, middle and last page,
 * including the ◀ and ▶ links that jump between blocks.
 */
package util;

import static org.junit.Assert.*;

import org.junit.Test;

public class PagingTest {

	// 58 rows, 5 a page: 12 pages in blocks of 5
	@Test
	public void blocksHaveLinksToTheirNeighbours() {
		// Page 1 is bold and unlinked, there is no ◀ link, and ▶ leads to page 6.
		assertEquals(" <b>1</b> <a href='x.do?page=2'>2</a> <a href='x.do?page=3'>3</a> <a href='x.do?page=4'>4</a>"
				+ " <a href='x.do?page=5'>5</a> <a href='x.do?page=6'>▶</a>", Paging.getPaging("x.do", 1, 58, 5, 5));
		// Page 7 lies in block 6 to 10, so ◀ leads to page 5 and ▶ to page 11.
		assertEquals("<a href='x.do?page=5'>◀</a> <a href='x.do?page=6'>6</a> <b>7</b> <a href='x.do?page=8'>8</a>"
				+ " <a href='x.do?page=9'>9</a> <a href='x.do?page=10'>10</a> <a href='x.do?page=11'>▶</a>", Paging.getPaging("x.do", 7, 58, 5, 5));
		// The last block holds only pages 11 and 12, so no ▶ link follows.
		assertEquals("<a href='x.do?page=10'>◀</a> <a href='x.do?page=11'>11</a> <b>12</b>", Paging.getPaging("x.do", 12, 58, 5, 5));
	}
}
