<%@ include file="/content/menu.jspf"%>
<h2>고객센터</h2>
<p>문의는 커뮤니티 게시판에 남겨 주세요.</p>
<a href="community.do">커뮤니티</a>
</body></html>
